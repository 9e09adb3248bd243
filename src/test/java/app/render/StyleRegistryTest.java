/*
 * Checks the StyleRegistry from getInstance: registering a style map under a name, reading values
 * back by interface class, listing and removing names, and applying a configuration to a node.
 * Each test uses its own names and removes them at the end. The counting shape adds one to
 * initialized for each initialize call.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class StyleRegistryTest {

	private final StyleRegistry registry = StyleRegistry.getInstance();

	private int initialized;

	private final NodeShape shape = new NodeShape() {
		public void initialize(NodeData node) {
			initialized++;
		}
	};

	@Test
	public void registersReadsListsAndRemovesStyles() {
		final NodeStyle style = new NodeStyle() {
		};
		final Map map = registry.newMap();
		map.put(NodeStyle.class, style);
		// The name set is fetched before the add and later shows both the add and the remove, so
		// it is a live, read-only view.
		final Set names = registry.getConfigNames();
		registry.addConfig("registry.a", map);
		assertTrue(names.contains("registry.a"));
		assertSame(style, registry.getConfigValue("registry.a", NodeStyle.class));
		assertNull(registry.getConfigValue("registry.a", EdgeStyle.class));

		// Registering the name again with an empty map replaces the old values, so NodeStyle now
		// reads null.
		registry.addConfig("registry.a", registry.newMap());
		assertNull(registry.getConfigValue("registry.a", NodeStyle.class));
		registry.removeConfig("registry.a");
		assertFalse(names.contains("registry.a"));
		assertNull(registry.getConfigValue("registry.a", NodeStyle.class));
		try {
			names.add("registry.b");
			fail("the names are read-only");
		} catch (UnsupportedOperationException expected) {
		}
	}

	/** Registers name with the counting shape and applies it to a new node. */
	private NodeData applied(String name) {
		final Map map = registry.newMap();
		map.put(NodeShape.class, shape);
		registry.addConfig(name, map);
		final NodeData node = new NodeData();
		registry.applyConfig(node, name);
		return node;
	}

	@Test
	public void applyInitializesTheShapeThenRefreshesTheNode() {
		final NodeData node = applied("apply.a");
		assertEquals(1, initialized);
		assertTrue(node.isLayoutDirty());
		assertTrue(node.isViewDirty());
		registry.removeConfig("apply.a");
	}

	@Test
	public void applyRefreshesOnlyForANewInstanceAndRejectsUnknownNames() {
		// Applying the same instance again leaves the count at 1; the second applied call
		// initializes once for its new node, and applying that new instance to this node adds one
		// more, for 3.
		final NodeData node = applied("apply.b");
		registry.applyConfig(node, "apply.b");
		assertEquals(1, initialized);
		// Registering again (applied to a new node) makes a new instance, which this node takes too.
		applied("apply.b");
		registry.applyConfig(node, "apply.b");
		assertEquals(3, initialized);
		registry.removeConfig("apply.b");
		try {
			// Once removed, the name is unknown and applyConfig throws IllegalArgumentException.
			registry.applyConfig(node, "apply.b");
			fail("an unknown name is rejected");
		} catch (IllegalArgumentException expected) {
		}
	}
}

/*
 * Checks that a listener fades the edge to its creation colour with alpha 0 and then restores that
 * colour, not the blue set afterwards. Each call also marks the edge dirty.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class EdgeFaderTest {

	@Test
	public void fadesOutAndRestoresTheColourItWasMadeWith() {
		final EdgeView edge = new EdgeView();
		edge.setColor(Color.RED);
		final ColorListener listener = new EdgeFader().createListener(edge);
		edge.setColor(Color.BLUE);
		listener.fadeOut();
		assertEquals(new Color(255, 0, 0, 0), edge.getColor());
		assertTrue(edge.isDirty());
		edge.setDirty(false);
		listener.restoreColor();
		assertEquals(Color.RED, edge.getColor());
		assertTrue(edge.isDirty());
	}
}

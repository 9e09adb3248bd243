/*
 * Eager singleton that maps configuration names to NodeConfig objects built from style maps keyed
 * by Class. addConfig builds and stores a config, getConfigValue reads one component back by
 * class, and applyConfig attaches a stored config to a node and refreshes it. assignConfig builds
 * a config that is never stored in the map.
 */
package app.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.render.model.Edge;

public final class StyleRegistry {

	private static final StyleRegistry INSTANCE = new StyleRegistry();

	/**
	 * Not held in configs, so getConfig, getConfigValue and getConfigNames never see it.
	 */
	private final NodeConfig defaultConfig = new NodeConfig("DEFAULT");

	/**
	 * Adding under an existing name replaces the earlier config.
	 */
	Map configs = new HashMap();

	/**
	 * Live read-only view: later additions and removals show up in it, but it can't change the
	 * map.
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());

	private StyleRegistry() {
	}

	/**
	 * Returns the shared registry.
	 */
	public static StyleRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns a fresh empty map, suited as the style argument of addConfig.
	 */
	public Map newMap() {
		return new HashMap();
	}

	/**
	 * The style map is read once while building, so later edits to that map don't reach the stored
	 * config.
	 */
	public void addConfig(String key, Map style) {
			final NodeConfig cfg = buildConfig(key, style);
			configs.put(key, cfg);
	}

	/**
	 * Matches the class exactly, so a subclass gets null. An unknown name, an unlisted class or a
	 * missing style entry also gives null.
	 */
	public Object getConfigValue(String key, Class type) {
		NodeConfig cfg = (NodeConfig) configs.get(key);
		if (cfg == null) {
			return null;
		}
		if (type == NodeStyle.class) {
			return cfg.nodeStyle;
		}
		if (type == EdgeStyle.class) {
			return cfg.edgeStyle;
		}
		if (type == LabelStyle.class) {
			return cfg.labelStyle;
		}
		if (type == ArrowStyle.class) {
			return cfg.arrowStyle;
		}
		if (type == ShapeStyle.class) {
			return cfg.shapeStyle;
		}
		if (type == HitTester.class) {
			return cfg.hitTester;
		}
		if (type == PortStyle.class) {
			return cfg.portStyle;
		}
		if (type == GroupStyle.class) {
			return cfg.groupStyle;
		}
		if (type == BendStyle.class) {
			return cfg.bendStyle;
		}
		if (type == ImageStyle.class) {
			return cfg.imageStyle;
		}
		if (type == TextStyle.class) {
			return cfg.textStyle;
		}
		if (type == Edge.class) {
			return cfg.edge;
		}
		if (type == SelectionStyle.class) {
			return cfg.selectionStyle;
		}
		if (type == NodeShape.class) {
			return cfg.nodeShape;
		}
		if (type == HighlightStyle.class) {
			return cfg.highlightStyle;
		}
		if (type == ZoomStyle.class) {
			return cfg.zoomStyle;
		}
		if (type == LayerStyle.class) {
			return cfg.layerStyle;
		}
		return null;
	}

	NodeConfig getDefaultConfig() {
		return defaultConfig;
	}

	NodeConfig getConfig(String configurationName) {
		final NodeConfig cfg = (NodeConfig) configs.get(configurationName);
		if (cfg == null) {
			// Unlike getConfigValue, an unknown name is an error here.
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""
					+ configurationName + "\"");
		}
		return cfg;
	}

	public void applyConfig(final NodeData node, final String configurationName) {
		final NodeConfig cfg = getConfig(configurationName);
		// Refresh happens only when the config object changes. Re-adding a name makes a new
		// object, so applying that name again refreshes the node.
		if(node.configuration != cfg) {
			node.configuration = cfg;
			refreshNode(node);
		}
	}

	public Set getConfigNames() {
		return configNames;
	}

	/**
	 * Nodes already holding the removed config keep it.
	 */
	public void removeConfig(final String configurationName) {
		configs.remove(configurationName);
	}

	static void refreshNode(NodeData node) {
		// A null shape is skipped. Otherwise the shape is initialized before the layout and view
		// are refreshed.
		final NodeShape shape = node.configuration.nodeShape;
		if (shape != null) {
			shape.initialize(node);
		}
		node.refreshLayout();
		node.refreshView();
	}

	static void assignConfig(final NodeData node, final String key, final Map style) {
		// The new config has no map entry and is always a new object, so the node is always
		// refreshed.
		node.configuration = buildConfig(key, style);
		refreshNode(node);
	}
	private static NodeConfig buildConfig(String key, Map style) {
		// Absent entries leave fields null, and a value of the wrong type throws
		// ClassCastException.
		final NodeConfig cfg = new NodeConfig(key);
		cfg.nodeStyle = (NodeStyle) style.get(NodeStyle.class);
		cfg.edgeStyle = (EdgeStyle) style.get(EdgeStyle.class);
		cfg.labelStyle = (LabelStyle) style.get(LabelStyle.class);
		cfg.arrowStyle = (ArrowStyle) style.get(ArrowStyle.class);
		cfg.shapeStyle = (ShapeStyle) style.get(ShapeStyle.class);
		cfg.hitTester = (HitTester) style.get(HitTester.class);
		cfg.portStyle = (PortStyle) style.get(PortStyle.class);
		cfg.groupStyle = (GroupStyle) style.get(GroupStyle.class);
		cfg.bendStyle = (BendStyle) style.get(BendStyle.class);
		cfg.imageStyle = (ImageStyle) style.get(ImageStyle.class);
		cfg.textStyle = (TextStyle) style.get(TextStyle.class);
		cfg.edge = (Edge) style.get(Edge.class);
		cfg.selectionStyle = (SelectionStyle) style.get(SelectionStyle.class);
		cfg.nodeShape = (NodeShape) style.get(NodeShape.class);
		cfg.highlightStyle = (HighlightStyle) style.get(HighlightStyle.class);
		cfg.zoomStyle = (ZoomStyle) style.get(ZoomStyle.class);
		cfg.layerStyle = (LayerStyle) style.get(LayerStyle.class);
		return cfg;
	}

}

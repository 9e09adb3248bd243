package app.render;

import app.render.model.Edge;

/**
 * A named node style configuration, as StyleRegistry builds it from a style map.
 */
class NodeConfig {

	final String name;

	NodeStyle nodeStyle;
	EdgeStyle edgeStyle;
	LabelStyle labelStyle;
	ArrowStyle arrowStyle;
	ShapeStyle shapeStyle;
	HitTester hitTester;
	PortStyle portStyle;
	GroupStyle groupStyle;
	BendStyle bendStyle;
	ImageStyle imageStyle;
	TextStyle textStyle;
	Edge edge;
	SelectionStyle selectionStyle;
	NodeShape nodeShape;
	HighlightStyle highlightStyle;
	ZoomStyle zoomStyle;
	LayerStyle layerStyle;

	NodeConfig(String name) {
		this.name = name;
	}
}

package app.render;

/**
 * The shape of a node, handed in by the caller through the style map under NodeShape.class.
 */
public interface NodeShape {

	/**
	 * Called when a configuration holding this shape is applied to node.
	 */
	void initialize(NodeData node);

}

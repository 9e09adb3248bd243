package app.render;

import java.awt.Graphics2D;

/**
 * Paints a node: at its oriented bounds, or into a box already placed.
 */
public interface PaintDecorator {

	/**
	 * Paints the node at its oriented bounds.
	 */
	void paintOriented(NodeGraphics ng, Graphics2D gfx);

	/**
	 * Paints the node into the given box.
	 */
	void paintBox(NodeGraphics ng, Graphics2D gfx, double x, double y, double w, double h);

}

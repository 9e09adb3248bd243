package app.render;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Implementations draw an edge using the path they are given rather than computing their own.
 */
public interface EdgePainter {

	/**
	 * Paints the given edge along its path.
	 */
	void paintPath(EdgeView edge, EdgeRealizer realizer, GeneralPath path, Graphics2D gfx);

}

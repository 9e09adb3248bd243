package app.render;

import java.awt.geom.Rectangle2D;

/**
 * Scratch shapes of one thread.
 */
final class ShapeBuffer {

	private static final ScratchThreadLocal BUFFERS = new ScratchThreadLocal();

	final Rectangle2D.Double rect = new Rectangle2D.Double();

	/**
	 * Returns the calling thread's instance.
	 */
	static ShapeBuffer get() {
		return (ShapeBuffer) BUFFERS.get();
	}
}

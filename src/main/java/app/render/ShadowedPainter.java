package app.render;

import java.awt.Graphics2D;

/**
 * Paints the box as every AbstractBorderPainter does, then hands the same box to the
 * PaintDecorator it wraps.
 */
public class ShadowedPainter extends AbstractBorderPainter {

	private final PaintDecorator inner;

	public ShadowedPainter(PaintDecorator inner) {
		this.inner = inner;
	}

	public void paintBox(final NodeGraphics ng, final Graphics2D gfx, double x,
			double y, double w, double h) {
		super.paintBox(ng, gfx, x, y, w, h);
		inner.paintBox(ng, gfx, x, y, w, h);
	}
}

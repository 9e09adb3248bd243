/*
 * Paints node content inside the node's oriented bounds and paints a box with fill, outline and
 * selection highlight. paintOriented draws unrotated content directly, and otherwise draws it
 * through a rotated copy of the graphics. paintBox calls fillPaint, drawOutline and paintHighlight
 * in that order, each of which may change the graphics state. It then restores the saved colour,
 * paint and stroke. Subclasses change the look by overriding the protected getters, which in this
 * class ignore the selection flag.
 */
package app.render;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import app.geom.Bounds;

public abstract class AbstractBorderPainter implements PaintDecorator {

	/**
	 * One pixel wide, used as the default outline stroke and for the white highlight line.
	 */
	final BasicStroke highlightStroke = createStroke(1);
	/**
	 * Three pixels wide, drawn in black under the white highlight so the highlight is framed on
	 * both sides.
	 */
	final BasicStroke outlineStroke = createStroke(3);

	/**
	 * When true, paintOriented uses a different transform for rotated bounds whose cos component
	 * is positive.
	 */
	boolean shadowed;

	public boolean isShadowed() {
		return shadowed;
	}

	public void setShadowed(boolean shadowed) {
		this.shadowed = shadowed;
	}

	public void paintOriented(final NodeGraphics ng, Graphics2D gfx) {
		if (!ng.visible) {
			return;
		}
		final Bounds b = ng.getOrientedBounds();
		// The anchor is the bottom-left corner, so the top is anchorY - h: anchor (10, 50) with h
		// 20 paints from y 30. The general transform below gives the same translation for up (0,
		// -1).
		if (b.getUpY() == -1) {
			// aka no rotation
			double h = b.getHeight();
			ng.paintContent(gfx, b.getAnchorX(), b.getAnchorY() - h, b.getWidth(), h);
			return;
		}
		// A copy is transformed so the caller's graphics keeps its transform; each branch disposes
		// the copy.
		final Graphics2D temp = (Graphics2D) gfx.create();
		final double w = b.getWidth();
		final double h = b.getHeight();
		final double sin = b.getUpX();
		final double cos = b.getUpY();

		if (isShadowed() && cos > 0) {
			temp.transform(new AffineTransform(cos, -sin, sin, cos, b.getAnchorX()
					- cos * w,
					b.getAnchorY() + sin * w));
			ng.paintContent(temp, 0, 0, w, h);
			temp.dispose();
			return;
		}
		temp.transform(new AffineTransform(-cos, sin, -sin, -cos, b.getAnchorX() + h
				* sin, b.getAnchorY() + h * cos));
		ng.paintContent(temp, 0, 0, w, h);
		temp.dispose();

	}

	public void paintBox(final NodeGraphics ng, final Graphics2D gfx, double x,
			double y, double w, double h) {
		// Saved because fillPaint, drawOutline and paintHighlight set paint, stroke and colour on
		// gfx.
		final Color color = gfx.getColor();
		final Paint paint = gfx.getPaint();
		final Stroke stroke = gfx.getStroke();
		if (fillPaint(ng, gfx)) {
			Rectangle2D.Double rect = ShapeBuffer.get().rect;
			rect.setFrame(x, y, w, h);
			gfx.fill(rect);
		}

		if (drawOutline(ng, gfx)) {
			// The buffered rectangle is set again before each use because it is shared with the
			// other painting steps.
			Rectangle2D.Double rect = ShapeBuffer.get().rect;
			rect.setFrame(x, y, w, h);
			gfx.draw(rect);
		}
		paintHighlight(ng, gfx, x, y, w, h);
		gfx.setStroke(stroke);
		// The colour first: setting it replaces the paint, which is restored after it.
		gfx.setColor(color);
		gfx.setPaint(paint);

	}

	protected void paintHighlight(final NodeGraphics ng, final Graphics2D gfx,
			double x, double y, double w, double h) {
		if(isSelected(ng, gfx)) {
			Rectangle2D.Double rect = ShapeBuffer.get().rect;
			// Grows the box by 2 on each side: x 10, w 30 gives x 8, w 34.
			rect.setFrame(x - 2, y - 2, w + 4, h + 4);
			gfx.setColor(Color.BLACK);
			gfx.setStroke(outlineStroke);
			gfx.draw(rect);
			gfx.setStroke(highlightStroke);
			gfx.setColor(Color.WHITE);
			gfx.draw(rect);
		}

	}

	protected boolean fillPaint(final NodeGraphics ng, final Graphics2D gfx) {
		// A null paint makes paintBox skip the fill, and the paint is set on gfx here as a side
		// effect.
		final Paint p = getFillPaint(ng, isSelected(ng, gfx));
		if (p != null) {
			gfx.setPaint(p);
			return true;
		}
		return false;
	}

	protected Paint getFillPaint(NodeGraphics ng, boolean sel) {
		return getFillColor(ng, sel);
	}

	protected Color getFillColor(NodeGraphics ng, boolean selected) {
		return ng.fillColor;
	}

	/**
	 * Sets both stroke and paint on gfx when an outline paint exists; returns false for null.
	 */
	protected boolean drawOutline(final NodeGraphics ng, final Graphics2D gfx) {
		final boolean sel = isSelected(ng, gfx);
		final Paint p = getOutlinePaint(ng, sel);
		if (p != null) {
			gfx.setStroke(getOutlineStroke(ng, sel));
			gfx.setPaint(p);
			return true;
		}
		return false;
	}

	protected Stroke getOutlineStroke(NodeGraphics ng, boolean sel) {
		return highlightStroke;
	}

	protected Paint getOutlinePaint(NodeGraphics ng, boolean sel) {
		return getOutlineColor(ng, sel);
	}

	protected Color getOutlineColor(NodeGraphics ng, boolean sel) {
		return ng.lineColor;
	}

	/**
	 * If the node's up vector points down, b is mirrored and its up vector negated. With node
	 * width 40, height 20 and b anchored at (5, -3), the result is anchored at (35, -17).
	 */
	Bounds adjustBounds(final NodeGraphics ng, final Bounds b) {
		final Bounds nb = ng.getOrientedBounds();
		// mirror the bounds when the up vector points downwards
		if (nb.getUpY() > 0) {
			return new Bounds(nb.getWidth() - b.getAnchorX(), -nb.getHeight() - b.getAnchorY(), b.getWidth(), b.getHeight(),
					-b.getUpX(), -b.getUpY());
		}
		return b;
	}

	private static BasicStroke createStroke(int width) {
		// Square caps and mitred joins with a miter limit of 1.6.
		return new BasicStroke(width, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 1.6f);
	}

	private static boolean isSelected(NodeGraphics ng, Graphics2D gfx) {
		return NodeGraphics.isSelected(ng, gfx);
	}

	public static PaintDecorator decorate(PaintDecorator pd) {
		// Wraps pd in a ShadowedPainter with shadowing switched on.
		AbstractBorderPainter sp = new ShadowedPainter(pd);
		sp.setShadowed(true);
		return sp;
	}
}

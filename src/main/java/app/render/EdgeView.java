package app.render;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * An edge's view state: colour, line, arrows and whether it must be repainted.
 */
public class EdgeView {

	private Color color = Color.BLACK;
	private boolean dirty;
	private ArrowType sourceArrow = ArrowType.NONE;
	private ArrowType targetArrow = ArrowType.NONE;
	private double arrowOffset;
	private EdgeLine line = EdgeLine.getInstance(1, (byte) 0);

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public ArrowType getSourceArrow() {
		return sourceArrow;
	}

	public void setSourceArrow(ArrowType sourceArrow) {
		this.sourceArrow = sourceArrow;
	}

	public ArrowType getTargetArrow() {
		return targetArrow;
	}

	public void setTargetArrow(ArrowType targetArrow) {
		this.targetArrow = targetArrow;
	}

	public double getArrowOffset() {
		return arrowOffset;
	}

	public void setArrowOffset(double arrowOffset) {
		this.arrowOffset = arrowOffset;
	}

	public EdgeLine getLine() {
		return line;
	}

	public void setLine(EdgeLine line) {
		this.line = line;
	}

	/**
	 * Places the arrow's shape at the first point of path (source) or at its last point, turned
	 * along the first or last segment and moved back along it by offset.
	 */
	public AffineTransform getArrowTransform(GeneralPath path, ArrowType arrow, double offset,
			boolean source) {
		final double[] c = new double[6];
		// The last two points read: the path's first two for the source, else its last two. They
		// are swapped for the source, so that (x1, y1) is the end the arrow sits at.
		double x0 = 0, y0 = 0, x1 = 0, y1 = 0;
		int points = 0;
		for (PathIterator it = path.getPathIterator(null, 0.5); !it.isDone() && (!source || points < 2); it.next()) {
			if (it.currentSegment(c) != PathIterator.SEG_CLOSE) {
				x0 = x1;
				y0 = y1;
				x1 = c[0];
				y1 = c[1];
				points++;
			}
		}
		if (source) {
			double x = x0, y = y0;
			x0 = x1;
			y0 = y1;
			x1 = x;
			y1 = y;
		}
		final double dx = x1 - x0;
		final double dy = y1 - y0;
		final double back = offset / Math.sqrt(dx * dx + dy * dy);
		final AffineTransform t = AffineTransform.getTranslateInstance(x1 - dx * back, y1 - dy * back);
		t.rotate(dx, dy);
		return t;
	}
}

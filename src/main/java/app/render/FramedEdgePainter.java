package app.render;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

/**
 * An edge painter that fills the stroked area of an edge path, including its
 * arrows, and draws the outline of that area.
 */
public class FramedEdgePainter extends BasePainter {

	/**
	 * Key under which an instance of java.awt.Color is expected in the set of
	 * data objects of an EdgeView instance.
	 */
	public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";

	/**
	 * Draws the given path.
	 */
	protected void paintEdge(EdgeView ev, EdgeRealizer er,
			GeneralPath path, Graphics2D gfx, boolean selected) {
		// The fill pass runs before the outline pass so the outline is painted on top.
		if (prepareFill(ev, gfx, selected)) {
			paintArea(ev, gfx, path, selected);
		}
		if (prepareOutline(ev, gfx, selected)) {
			paintArea(ev, gfx, path, selected);
		}
	}

	/**
	 * Draws the area enclosed by the given path.
	 */
	protected void paintArea(EdgeView ev, Graphics2D gfx, GeneralPath path, boolean selected) {
			Paint oldPaint = gfx.getPaint();
			Stroke oldStroke = gfx.getStroke();

			// arrows that cannot be merged into the area are painted separately
			boolean separateSourceArrow = false;
			boolean separateTargetArrow = false;

			// The area is built from the stroke already set on gfx, so the caller must set the
			// line stroke before this call.
			Area a = new Area(oldStroke.createStrokedShape(path));

			ArrowType sourceArrow = ev.getSourceArrow();
			if (sourceArrow != ArrowType.NONE) {
				Shape arrowShape = sourceArrow.getShape();
				// Arrows without a shape, or of the open, line, cross or dash types, cannot join
				// the filled area and are painted after the outline instead.
				if (arrowShape == null || !isMergeableArrow(sourceArrow)) {
					separateSourceArrow = true;
				} else {
					AffineTransform arrowTransform = getSourceArrowTransform(ev, path, sourceArrow, selected);
					a.add(new Area(arrowTransform.createTransformedShape(arrowShape)));
				}
			}

			ArrowType targetArrow = ev.getTargetArrow();
			if (targetArrow != ArrowType.NONE) {
				Shape arrowShape = targetArrow.getShape();
				if (arrowShape == null || !isMergeableArrow(targetArrow)) {
					separateTargetArrow = true;
				} else {
					AffineTransform arrowTransform = getTargetArrowTransform(ev, path, targetArrow, selected);
					a.add(new Area(arrowTransform.createTransformedShape(arrowShape)));
				}
			}

			// Converts the merged area back to a path so the fill and the outline trace exactly
			// the same shape.
			GeneralPath areaPath = new GeneralPath();
			areaPath.append(a.getPathIterator(null), false);

			fillPath(ev, gfx, path, areaPath, selected);
			// Paint is restored between the passes. Stroke is restored only after the draw,
			// because drawPath replaces it.
			gfx.setPaint(oldPaint);

			drawPath(ev, gfx, path, areaPath, selected);
			gfx.setStroke(oldStroke);
			gfx.setPaint(oldPaint);

			// Painted last so these arrows sit on top of the fill and outline. The transform is
			// recomputed with the same arguments used above.
			if (separateSourceArrow) {
				AffineTransform arrowTransform = getSourceArrowTransform(ev, path, sourceArrow, selected);
				paintSourceArrow(ev, gfx, path, sourceArrow, arrowTransform);
			}
			if (separateTargetArrow) {
				AffineTransform arrowTransform = getTargetArrowTransform(ev, path, targetArrow, selected);
				paintTargetArrow(ev, gfx, path, targetArrow, arrowTransform);
			}
	}

	/**
	 * Draws the outer stroke of the area of path.
	 */
	protected void drawPath(EdgeView ev, Graphics2D gfx,
			GeneralPath path, GeneralPath areaPath, boolean selected) {
		gfx.setStroke(getOutlineStrokeOf(ev, selected));
		gfx.draw(areaPath);
	}

	/**
	 * Fills the area of the given path.
	 */
	protected void fillPath(EdgeView ev, Graphics2D gfx,
			GeneralPath path, GeneralPath areaPath, boolean selected) {
		final Paint fillColor = getFillPaintOf(ev, selected);
		if (fillColor != null) {
			gfx.setPaint(fillColor);
			gfx.fill(areaPath);
		}
	}

	/**
	 * Determines the transform that places the source arrow on the path.
	 */
	protected AffineTransform getSourceArrowTransform(final EdgeView ev,
			final GeneralPath pathView, final ArrowType arrow, final boolean selected) {
		return ev.getArrowTransform(pathView, arrow, getSourceArrowOffset(ev, arrow, selected), true);
	}

	/**
	 * Called by {@link #getSourceArrowTransform(EdgeView, GeneralPath, ArrowType, boolean)}
	 * in order to determine the display offset to apply to source arrow
	 * indicators.
	 */
	protected double getSourceArrowOffset(EdgeView ev, ArrowType at, boolean selected) {
		// Selection shifts the arrow by half a unit, e.g. offset 2 becomes 2.5.
		return ev.getArrowOffset() + (selected ? 0.5d : 0.0d);
	}

	/**
	 * Determines the transform that places the target arrow on the path.
	 */
	protected AffineTransform getTargetArrowTransform(final EdgeView ev,
			final GeneralPath pathView, final ArrowType arrow, final boolean selected) {
		return ev.getArrowTransform(pathView, arrow, getTargetArrowOffset(ev, arrow, selected), false);
	}

	/**
	 * Called by {@link #getTargetArrowTransform(EdgeView, GeneralPath, ArrowType, boolean)}
	 * in order to determine the display offset to apply to target arrow
	 * indicators.
	 */
	protected double getTargetArrowOffset(EdgeView ev, ArrowType at, boolean selected) {
		return ev.getArrowOffset() + (selected ? 0.5d : 0.0d);
	}

	private boolean isMergeableArrow(ArrowType at) {
		return ArrowType.OPEN != at && ArrowType.LINE != at &&
		ArrowType.CROSS != at && ArrowType.DASH != at;
	}

	/**
	 * Draws the source arrow indicator.
	 * @param at the arrow style to be rendered
	 * @param af the transform to apply on the arrow style
	 */
	protected void paintSourceArrow(EdgeView ev, Graphics2D gfx, GeneralPath pathView, ArrowType at, AffineTransform af) {
		at.paint(gfx, af);
	}

	/**
	 * Draws the target arrow indicator.
	 * @param at the arrow style to be rendered
	 * @param af the transform to apply on the arrow style
	 */
	protected void paintTargetArrow(EdgeView ev, Graphics2D gfx, GeneralPath pathView, ArrowType at, AffineTransform af) {
		at.paint(gfx, af);
	}

	/**
	 * Determines the color to fill the area of the given path.
	 * One of the EdgeView's data objects is used.
	 * @see #FILL_COLOR_KEY
	 */
	protected Paint getFillPaintOf(EdgeView ev, boolean selected) {
		// Only a PaintableEdgeView with a Color stored under FILL_COLOR_KEY is filled. Any other
		// value means no fill.
		if (ev instanceof PaintableEdgeView) {
			Object fillColor = ((PaintableEdgeView)ev).getData(FILL_COLOR_KEY);
			if (fillColor instanceof Color) {
				return (Color)fillColor;
			}
		}
		return null;
	}

	/**
	 * Determines the thin stroke used to draw the outline of the edge area.
	 */
	protected Stroke getOutlineStrokeOf(final EdgeView view, final boolean selected) {
		final EdgeLine line = view.getLine();
		// For type 127 the stroke is rebuilt at width 1, keeping the line's cap, join, miter limit
		// and dash settings. Other types use the width-1 instance for that type.
		if(line.getType() == 127) {
			return new BasicStroke(1, line.getEndCap(), line.getLineJoin(),
					line.getMiterLimit(), line.getDashArray(), line.getDashPhase());
		} else {
			return EdgeLine.getInstance(1, line.getType());
		}
	}

	protected Stroke getLineStroke(final EdgeView ev, final boolean selected) {
		final EdgeLine line = ev.getLine();
		// A non-zero type is replaced by a type 0 stroke of the rounded width, e.g. 2.6 becomes 3.
		if(line.getType() != 0) {
			return EdgeLine.getInstance(Math.round(line.getLineWidth()), (byte) 0);
		} else {
			return line;
		}
	}



}

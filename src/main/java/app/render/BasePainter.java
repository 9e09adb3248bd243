package app.render;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge in two passes: the fill pass only for a selected edge, then the outline pass
 * for every edge, on top.
 */
public abstract class BasePainter implements EdgePainter {

	/**
	 * Paints the edge with its selected state. The paint and stroke of gfx are as before
	 * afterwards.
	 */
	public void paintPath(EdgeView edge, EdgeRealizer realizer, GeneralPath path, Graphics2D gfx) {
		final Paint paint = gfx.getPaint();
		final Stroke stroke = gfx.getStroke();
		paintEdge(edge, realizer, path, gfx, realizer.isSelected());
		gfx.setStroke(stroke);
		gfx.setPaint(paint);
	}

	protected abstract void paintEdge(EdgeView ev, EdgeRealizer er,
			GeneralPath path, Graphics2D gfx, boolean selected);

	/**
	 * Sets the line stroke and the edge's colour on gfx; returns whether the fill pass paints.
	 */
	protected boolean prepareFill(EdgeView ev, Graphics2D gfx, boolean selected) {
		prepare(ev, gfx, selected);
		return selected;
	}

	/**
	 * Sets the line stroke and the edge's colour on gfx; returns whether the outline pass paints.
	 */
	protected boolean prepareOutline(EdgeView ev, Graphics2D gfx, boolean selected) {
		prepare(ev, gfx, selected);
		return true;
	}

	private void prepare(EdgeView ev, Graphics2D gfx, boolean selected) {
		gfx.setStroke(getLineStroke(ev, selected));
		gfx.setPaint(ev.getColor());
	}

	protected Stroke getLineStroke(EdgeView ev, boolean selected) {
		return ev.getLine();
	}
}

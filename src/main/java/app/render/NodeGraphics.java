package app.render;

import java.awt.Color;
import java.awt.Graphics2D;

import app.geom.Bounds;

/**
 * A node's paint state. Its content is painted by the PaintDecorator it was made with.
 */
public class NodeGraphics {

	public boolean visible = true;
	public boolean selected;
	public Color fillColor;
	public Color lineColor;

	private final Bounds bounds;
	private final PaintDecorator painter;

	public NodeGraphics(Bounds bounds, PaintDecorator painter) {
		this.bounds = bounds;
		this.painter = painter;
	}

	public Bounds getOrientedBounds() {
		return bounds;
	}

	/**
	 * Hands the given box to this node's PaintDecorator.
	 */
	public void paintContent(Graphics2D gfx, double x, double y, double w, double h) {
		painter.paintBox(this, gfx, x, y, w, h);
	}

	/**
	 * Returns whether ng is painted as selected.
	 */
	public static boolean isSelected(NodeGraphics ng, Graphics2D gfx) {
		return ng.selected;
	}
}

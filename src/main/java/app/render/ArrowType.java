package app.render;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * An arrow at an edge's end. Its shape has the tip at the origin and points along +x.
 */
public final class ArrowType {

	/** No arrow, and no shape. */
	public static final ArrowType NONE = new ArrowType(null, false);
	/** A filled triangle, which merges into a framed edge's area. */
	public static final ArrowType STANDARD = new ArrowType(new Polygon(new int[] { 0, -10, -10 },
			new int[] { 0, -5, 5 }, 3), true);
	/** Two lines meeting at the tip. */
	public static final ArrowType OPEN = new ArrowType(lines(new double[] { -10, -5, 0, 0, 0, 0, -10, 5 }), false);
	/** A bar across the line at the tip. */
	public static final ArrowType LINE = new ArrowType(lines(new double[] { 0, -5, 0, 5 }), false);
	/** Two crossed lines before the tip. */
	public static final ArrowType CROSS = new ArrowType(lines(new double[] { -10, -5, 0, 5, -10, 5, 0, -5 }), false);
	/** A slash across the line before the tip. */
	public static final ArrowType DASH = new ArrowType(lines(new double[] { -8, 5, -2, -5 }), false);

	private final Shape shape;
	private final boolean filled;

	private ArrowType(Shape shape, boolean filled) {
		this.shape = shape;
		this.filled = filled;
	}

	public Shape getShape() {
		return shape;
	}

	/**
	 * Fills or draws the shape placed by af.
	 */
	public void paint(Graphics2D gfx, AffineTransform af) {
		final Shape s = af.createTransformedShape(shape);
		if (filled) {
			gfx.fill(s);
		} else {
			gfx.draw(s);
		}
	}

	/**
	 * Each four numbers are the ends of one line.
	 */
	private static Shape lines(double[] xy) {
		final GeneralPath p = new GeneralPath();
		for (int i = 0; i < xy.length; i += 4) {
			p.moveTo(xy[i], xy[i + 1]);
			p.lineTo(xy[i + 2], xy[i + 3]);
		}
		return p;
	}
}

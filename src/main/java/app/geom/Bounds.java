/*
 * Holds an oriented box as six doubles fixed at construction, with getters that only return them.
 * The anchor is the lower-left corner and (upX, upY) the way the box's top faces, as the
 * border-painter tests use it.
 */
package app.geom;

/**
 * Immutable oriented bounds: a lower-left anchor, a size and an up vector.
 */
public final class Bounds {

	private final double anchorX;
	private final double anchorY;
	private final double width;
	private final double height;
	private final double upX;
	private final double upY;

	/**
	 * Nothing is checked: any width, height or up vector, a zero one included, is stored as given.
	 */
	public Bounds(double anchorX, double anchorY, double width, double height,
			double upX, double upY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		this.upX = upX;
		this.upY = upY;
	}

	public double getAnchorX() {
		return anchorX;
	}

	public double getAnchorY() {
		return anchorY;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getUpX() {
		return upX;
	}

	public double getUpY() {
		return upY;
	}
}

package app.render;

import java.awt.BasicStroke;
import java.util.HashMap;
import java.util.Map;

/**
 * The stroke of an edge, with a type: 0 is a solid line, 1 to 3 dash patterns, 127 a custom line.
 */
public class EdgeLine extends BasicStroke {

	/** Dash patterns by type: dashed, dotted, dash-dotted. */
	private static final float[][] DASHES = { null, { 10, 5 }, { 2, 3 }, { 10, 5, 2, 5 } };

	private static final Map instances = new HashMap();

	private final byte type;

	private EdgeLine(int width, byte type) {
		super(width, CAP_SQUARE, JOIN_MITER, 10, DASHES[type], 0);
		this.type = type;
	}

	/**
	 * Creates a custom line, of type 127.
	 */
	public EdgeLine(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
		super(width, cap, join, miterLimit, dash, dashPhase);
		this.type = 127;
	}

	public byte getType() {
		return type;
	}

	/**
	 * Returns the one shared line of the given width and type.
	 */
	public static synchronized EdgeLine getInstance(int width, byte type) {
		final Integer key = Integer.valueOf(width * 128 + type);
		EdgeLine line = (EdgeLine) instances.get(key);
		if (line == null) {
			line = new EdgeLine(width, type);
			instances.put(key, line);
		}
		return line;
	}
}

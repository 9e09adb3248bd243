package app.render;

/**
 * Hands out the listeners that fade edges out and restore their colour.
 */
public class EdgeFader {

	/**
	 * Returns a listener for the given edge that restores the colour it has now.
	 */
	public ColorListener createListener(EdgeView edge) {
		return new ColorFadeListener(this, edge);
	}
}

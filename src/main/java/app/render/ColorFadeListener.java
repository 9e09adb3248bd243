/*
 * Fades an edge to full transparency and back to the colour it had when this listener was created,
 * marking the edge dirty each time.
 */
package app.render;

import java.awt.Color;

class ColorFadeListener implements ColorListener {
	private final Color baseColor;
	private final EdgeView edge;
	private final EdgeFader owner;

	ColorFadeListener(EdgeFader owner, EdgeView edge) {
		this.owner = owner;
		this.edge = edge;
		this.baseColor = edge.getColor();
	}

	public void fadeOut() {
		// Only alpha drops to 0; the RGB of the captured colour stay.
		edge.setColor(new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 0));
		edge.setDirty(true);
	}

	public void restoreColor() {
		edge.setColor(baseColor);
		edge.setDirty(true);
	}

}

package app.render;

/**
 * The edge as an EdgePainter is handed it: it holds the edge's selected state.
 */
public class EdgeRealizer {

	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

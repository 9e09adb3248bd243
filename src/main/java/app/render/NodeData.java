package app.render;

/**
 * A node that a registered configuration is applied to.
 */
public class NodeData {

	NodeConfig configuration;

	private boolean layoutDirty;
	private boolean viewDirty;

	/**
	 * Marks the node's layout out of date.
	 */
	public void refreshLayout() {
		layoutDirty = true;
	}

	/**
	 * Marks the node's view out of date.
	 */
	public void refreshView() {
		viewDirty = true;
	}

	public boolean isLayoutDirty() {
		return layoutDirty;
	}

	public boolean isViewDirty() {
		return viewDirty;
	}
}

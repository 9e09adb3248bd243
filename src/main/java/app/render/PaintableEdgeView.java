package app.render;

import java.util.HashMap;
import java.util.Map;

/**
 * An EdgeView that holds data objects by key.
 */
public class PaintableEdgeView extends EdgeView {

	private final Map data = new HashMap();

	/**
	 * Returns the data object stored under key, or null.
	 */
	public Object getData(Object key) {
		return data.get(key);
	}

	public void setData(Object key, Object value) {
		data.put(key, value);
	}
}

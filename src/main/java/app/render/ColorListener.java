package app.render;

/**
 * Fades a colour out and brings it back.
 */
public interface ColorListener {

	void fadeOut();

	void restoreColor();

}

/*
 * Gives each thread its own ShapeBuffer, created on first use.
 */
package app.render;

class ScratchThreadLocal extends ThreadLocal {

	public Object initialValue() {
		return new ShapeBuffer();
	}

}

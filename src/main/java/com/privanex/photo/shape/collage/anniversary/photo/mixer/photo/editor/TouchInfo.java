/*
 * An immutable x and y pair; only code in this package can create one, and callers read it through
 * the getters.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * Where a layer was touched, in the collage view's coordinates.
 */
public class TouchInfo {
	private final float x;
	private final float y;

	TouchInfo(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}

/*
 * Plain data for one effect; EffectFilter.apply reads only matrix, and the array is stored as
 * given, not copied.
 */
package com.photo.shape.collage.maker.effect;

/**
 * One effect of the effects screen: its name and the colour matrix (4x5, as
 * android.graphics.ColorMatrix takes it) that it applies to every pixel.
 */
public class EffectItem {
	public final String name;
	public final float[] matrix;

	public EffectItem(String name, float[] matrix) {
		this.name = name;
		this.matrix = matrix;
	}
}

/*
 * Wraps one ColorFilter that StickerItem.draw sets on its Paint; a null filter means plain
 * drawing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.graphics.ColorFilter;

/**
 * The colour filter a layer is drawn with.
 */
public class StickerFilter {
	final ColorFilter colorFilter;

	StickerFilter(ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
	}
}

/*
 * Reuses ColorAdapter's cells and clicks, changing only the array, the labels and the callback.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Color;

/**
 * The text backgrounds; the cell #f2f1f0 asks for the colour picker and #123123 for no
 * background. A tap hands the colour to onTextBackgroundChanged.
 */
class ColorGridAdapter extends ColorAdapter {
	static final int BACKGROUND_PICKER = Color.parseColor("#f2f1f0");

	ColorGridAdapter(Context context, ColorSelectListener listener) {
		super(context, listener, new int[] { BACKGROUND_PICKER, PICKER, Color.WHITE, Color.BLACK,
				Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFFE91E63 });
	}

	@Override
	String label(int color) {
		// The background sentinel is checked first; PICKER here is labelled None, not Pick, though
		// it is the same value as the text grid's picker cell.
		return color == BACKGROUND_PICKER ? "Pick" : color == PICKER ? "None" : "";
	}

	@Override
	void onColor(int color) {
		listener.onTextBackgroundChanged(color);
	}
}

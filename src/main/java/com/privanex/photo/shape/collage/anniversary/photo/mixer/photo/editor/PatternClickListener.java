/*
 * Reports a tap on one pattern thumbnail to the selection callback by that thumbnail's view id.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.ImageView;

class PatternClickListener implements View.OnClickListener {
	private final ColorSelectListener callback;
	private final ImageView imageView;

	PatternClickListener(ColorSelectListener callback, ImageView imageView) {
		super();
		this.callback = callback;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		// PatternStripLoader sets this id to the pattern's drawable resource id.
		callback.onItemSelected(imageView.getId());
	}
}

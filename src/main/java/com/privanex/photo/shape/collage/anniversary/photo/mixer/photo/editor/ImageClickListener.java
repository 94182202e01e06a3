/*
 * Hands a tap on an image tile to the selection callback, using the tile's view id as the value.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
	private final ColorSelectListener callback;
	private final ImageView imageView;

	ImageClickListener(ColorSelectListener callback, ImageView imageView) {
		super();
		this.callback = callback;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		// The id comes from the stored tile view, not from the clicked view passed in.
		callback.onItemSelected(imageView.getId());
	}
}

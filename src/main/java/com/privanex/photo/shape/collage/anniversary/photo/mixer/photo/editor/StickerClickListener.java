/*
 * Passes a tap on one thumbnail built by StickerStripLoader to the selection callback, as the
 * thumbnail's view id.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
	private final ColorSelectListener callback;
	private final ImageView imageView;

	StickerClickListener(ColorSelectListener callback, ImageView imageView) {
		super();
		this.callback = callback;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		// That view id equals the tile's drawable resource id.
		callback.onItemSelected(imageView.getId());
	}
}

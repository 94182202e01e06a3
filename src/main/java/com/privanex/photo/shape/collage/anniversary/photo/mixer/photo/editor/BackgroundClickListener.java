/*
 * Forwards a tap on one background tile to the selection callback, naming the tile by its view id.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.ImageView;

class BackgroundClickListener implements View.OnClickListener {
	private final ColorSelectListener callback;
	private final ImageView imageView;

	BackgroundClickListener(ColorSelectListener callback, ImageView imageView) {
		super();
		this.callback = callback;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		// BackgroundStripLoader sets this id to the tile's drawable resource id, so the callback
		// receives that resource id.
		callback.onItemSelected(imageView.getId());
	}
}

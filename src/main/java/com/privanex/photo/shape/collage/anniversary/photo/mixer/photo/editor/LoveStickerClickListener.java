/*
 * Swaps the sticker grid's list to StickerData.love through StickerAdapter.show, which finds the
 * grid from the tapped button's own view tree.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;

/**
 * The sticker dialog's love button: its grid shows the love stickers.
 */
class LoveStickerClickListener implements View.OnClickListener {
	final Activity activity;

	LoveStickerClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StickerAdapter.show(v, StickerData.love);
	}
}

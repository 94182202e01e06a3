/*
 * Fills the sticker grid with the flower set by handing the tapped view and StickerData.flower to
 * StickerAdapter.show.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;

/**
 * The sticker dialog's flower button: its grid shows the flower stickers.
 */
class FlowerStickerClickListener implements View.OnClickListener {
	final Activity activity;

	FlowerStickerClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StickerAdapter.show(v, StickerData.flower);
	}
}

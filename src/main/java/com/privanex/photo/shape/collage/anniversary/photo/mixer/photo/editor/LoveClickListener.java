package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;

/**
 * The sticker dialog's love button: its grid shows the love stickers.
 */
class LoveClickListener implements View.OnClickListener {
	final Activity activity;

	LoveClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StickerAdapter.show(v, StickerData.love);
	}
}

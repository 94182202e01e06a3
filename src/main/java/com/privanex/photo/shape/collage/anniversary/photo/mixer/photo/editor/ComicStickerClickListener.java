/*
 * A tap passes the tapped view and StickerData.comic to StickerAdapter.show, which fills the grid.
 * The emoji button does the same with StickerData.stickers.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;

/**
 * The sticker dialog's comic button: its grid shows the comic stickers.
 */
class ComicStickerClickListener implements View.OnClickListener {
	final Activity activity;

	ComicStickerClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StickerAdapter.show(v, StickerData.comic);
	}
}

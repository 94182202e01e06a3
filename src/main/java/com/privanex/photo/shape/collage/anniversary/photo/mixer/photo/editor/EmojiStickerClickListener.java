/*
 * A tap hands the tapped view and StickerData.stickers to StickerAdapter.show, which fills the
 * grid; the comic button does the same with StickerData.comic.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;

/**
 * The sticker dialog's emoji button: its grid shows the emoji stickers.
 */
class EmojiStickerClickListener implements View.OnClickListener {
	final Activity activity;

	EmojiStickerClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		StickerAdapter.show(v, StickerData.stickers);
	}
}

package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

class StickerDeleteNoListener implements View.OnClickListener {
	final ActStickerPath3 activity;
	final Dialog dialog;

	StickerDeleteNoListener(ActStickerPath3 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.view.View;

class DoubleCancelClickListener implements View.OnClickListener {
	final ActStickerPath3 activity;
	final Dialog dialog;

	DoubleCancelClickListener(ActStickerPath3 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Replace in the photo dialog: the gallery picks the new photo (request 105).
 */
class DoubleReplaceClickListener implements View.OnClickListener {
	final ActStickerPath3 activity;
	final Dialog dialog;

	DoubleReplaceClickListener(ActStickerPath3 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.startActivityForResult(new Intent(activity, ActGallery.class), 105);
	}
}

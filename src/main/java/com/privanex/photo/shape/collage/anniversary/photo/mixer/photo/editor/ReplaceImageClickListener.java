/*
 * Closes the dialog first, then opens ActGallery for a result. The pick comes back through the
 * activity's onActivityResult with request code 105, so that handler must treat 105 as a
 * replacement.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Replace in the photo dialog: the gallery picks the new photo (request 105).
 */
class ReplaceImageClickListener implements View.OnClickListener {
	final Activity activity;
	final Dialog dialog;

	ReplaceImageClickListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		activity.startActivityForResult(new Intent(activity, ActGallery.class), 105);
	}
}

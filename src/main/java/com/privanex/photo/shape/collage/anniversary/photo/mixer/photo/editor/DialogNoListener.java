/*
 * No button for the editors' dialogs: it only dismisses the given dialog, so the collage and every
 * stored setting stay as they were.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class DialogNoListener implements View.OnClickListener {
	final Activity activity;
	final Dialog dialog;

	DialogNoListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}

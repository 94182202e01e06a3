/*
 * Forwards the colour picked in the AmbilWarna dialog to onTextBackgroundChanged; cancelling
 * changes nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextBackgroundPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorSelectListener activity;

	TextBackgroundPickListener(ColorSelectListener activity) {
		this.activity = activity;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.onTextBackgroundChanged(color);
	}
}

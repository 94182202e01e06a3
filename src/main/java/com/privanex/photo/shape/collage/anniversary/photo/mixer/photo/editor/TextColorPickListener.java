/*
 * Forwards the colour picked in the AmbilWarna dialog to onTextColorChanged; cancelling changes
 * nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ColorSelectListener activity;

	TextColorPickListener(ColorSelectListener activity) {
		this.activity = activity;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.onTextColorChanged(color);
	}
}

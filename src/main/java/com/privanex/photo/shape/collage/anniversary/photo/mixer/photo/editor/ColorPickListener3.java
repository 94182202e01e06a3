/*
 * Takes the result of an AmbilWarna colour dialog for ActStickerPath8 and stores it; cancel
 * changes nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

import android.content.SharedPreferences;

/**
 * The colour picker of the draw panel and of the inline text: OK stores the colour as "color_2"
 * (text) when the editor is picking for the text, else as "color_1" and draws with it.
 */
class ColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ActStickerPath8 activity;
	final SharedPreferences preferences;

	ColorPickListener3(ActStickerPath8 activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The flag is read when OK is pressed, not when the dialog opened, so it must still hold
		// the mode the dialog was shown for.
		if (activity.useSecondColor) {
			preferences.edit().putInt("color_2", color).apply();
		} else {
			// apply writes the preference in the background; only this branch also changes the
			// drawing colour.
			preferences.edit().putInt("color_1", color).apply();
			activity.stickerView.setDrawColor(color);
		}
	}
}

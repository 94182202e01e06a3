/*
 * Switches the ActStickerPath8 text dialog from typing or colours to the font grid when its font
 * button is tapped.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's font button: the keyboard and colours close, the fonts show.
 */
class TextFontListener implements View.OnClickListener {
	final ActStickerPath8 activity;

	TextFontListener(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath8.hideKeyboard(activity, activity.textEditor);
		activity.colorsLayout.setVisibility(View.GONE);
		// Every tap builds a new adapter from the activity's placeholder texts and font files and
		// stores it back on the activity, replacing the previous one.
		activity.fontAdapter = new FontAdapter(activity, activity.placeholderTexts, activity.fontFiles, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		activity.fontGrid.setVisibility(View.VISIBLE);
	}
}

/*
 * Switches the ActStickerPath4 text dialog from typing or colours to the font grid when its font
 * button is tapped.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's font button: the keyboard and colours close, the fonts show.
 */
class TextFontClickListener2 implements View.OnClickListener {
	final ActStickerPath4 activity;

	TextFontClickListener2(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath4.hideKeyboard(activity, activity.textEditText);
		activity.colorsLayout.setVisibility(View.GONE);
		// Every tap builds a new adapter from the activity's sample texts and font files and
		// stores it back on the activity, replacing the previous one.
		activity.fontAdapter = new FontAdapter(activity, activity.sampleTexts, activity.fontFiles, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		activity.fontGrid.setVisibility(View.VISIBLE);
	}
}

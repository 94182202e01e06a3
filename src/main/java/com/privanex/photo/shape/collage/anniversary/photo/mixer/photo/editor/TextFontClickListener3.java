/*
 * Switches the ActStickerPath5 text dialog from typing or colours to the font grid when its font
 * button is tapped.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's font button: the keyboard and colours close, the fonts show.
 */
class TextFontClickListener3 implements View.OnClickListener {
	final ActStickerPath5 activity;

	TextFontClickListener3(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath5.hideKeyboard(activity, activity.textEditText);
		activity.colorsPanel.setVisibility(View.GONE);
		// Every tap builds a new adapter from the activity's placeholder texts and font asset
		// paths and stores it back on the activity, replacing the previous one.
		activity.fontAdapter = new FontAdapter(activity, activity.placeholderTexts, activity.fontAssetPaths, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		activity.fontGrid.setVisibility(View.VISIBLE);
	}
}

/*
 * Switches the ActStickerPath1 text dialog from typing or colours to the font grid when its font
 * button is tapped.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's font button: the keyboard and colours close, the fonts show.
 */
class TextTypefaceClickListener implements View.OnClickListener {
	final ActStickerPath1 activity;

	TextTypefaceClickListener(ActStickerPath1 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath1.hideKeyboardFor(activity, activity.textEditText);
		activity.colorsLayout.setVisibility(View.GONE);
		// Every tap builds a new adapter from the activity's font labels and font paths and stores
		// it back on the activity, replacing the previous one.
		activity.fontAdapter = new FontAdapter(activity, activity.fontLabels, activity.fontPaths, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		activity.fontGrid.setVisibility(View.VISIBLE);
	}
}

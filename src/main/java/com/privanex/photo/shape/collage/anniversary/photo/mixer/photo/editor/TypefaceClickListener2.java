/*
 * Switches the ActStickerPath6 text dialog from typing or colours to the font grid when its font
 * button is tapped.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's font button: the keyboard and colours close, the fonts show.
 */
class TypefaceClickListener2 implements View.OnClickListener {
	final ActStickerPath6 activity;

	TypefaceClickListener2(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath6.hideKeyboard(activity, activity.textEditView);
		activity.colorsLayout.setVisibility(View.GONE);
		// Every tap builds a new adapter from the activity's sample texts and font paths and
		// stores it back on the activity, replacing the previous one each time.
		activity.fontAdapter = new FontAdapter(activity, activity.sampleTexts, activity.fontPaths, activity);
		activity.fontGridView.setAdapter(activity.fontAdapter);
		activity.fontGridView.setVisibility(View.VISIBLE);
	}
}

/*
 * Switches ActStickerPath5's text dialog from typing to colour choice. The keyboard hides and the
 * font grid goes, then a new ColorAdapter and ColorGridAdapter are built on every press and set on
 * the two grids before the colours panel shows.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's colour button: the keyboard and fonts close, the text colours and the
 * backgrounds show.
 */
class TextColorClickListener6 implements View.OnClickListener {
	final ActStickerPath5 activity;

	TextColorClickListener6(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath5.hideKeyboard(activity, activity.textEditText);
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorAdapter = new ColorAdapter(activity, activity);
		activity.colorGrid.setAdapter(activity.colorAdapter);
		activity.colorPresetAdapter = new ColorGridAdapter(activity, activity);
		activity.presetColorGrid.setAdapter(activity.colorPresetAdapter);
		activity.colorsPanel.setVisibility(View.VISIBLE);
	}
}

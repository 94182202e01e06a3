/*
 * Switches ActStickerPath7's text dialog from typing to colour choice. The keyboard hides and the
 * font grid goes, then a new ColorAdapter and ColorGridAdapter are built on every press and set on
 * the two grids before the colours layout shows.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's colour button: the keyboard and fonts close, the text colours and the
 * backgrounds show.
 */
class TextColorClickListener7 implements View.OnClickListener {
	final ActStickerPath7 activity;

	TextColorClickListener7(ActStickerPath7 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath7.hideKeyboard(activity, activity.textInput);
		activity.fontGrid.setVisibility(View.GONE);
		activity.textureAdapter = new ColorAdapter(activity, activity);
		activity.colorGrid.setAdapter(activity.textureAdapter);
		activity.colorAdapter = new ColorGridAdapter(activity, activity);
		activity.colorGrid2.setAdapter(activity.colorAdapter);
		activity.colorsLayout.setVisibility(View.VISIBLE);
	}
}

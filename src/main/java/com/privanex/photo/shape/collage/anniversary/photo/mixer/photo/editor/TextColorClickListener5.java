/*
 * Switches ActStickerPath4's text dialog from typing to colour choice. The keyboard hides and the
 * font grid goes, then a new ColorAdapter and ColorGridAdapter are built on every press and set on
 * the two grids before the colours layout shows.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's colour button: the keyboard and fonts close, the text colours and the
 * backgrounds show.
 */
class TextColorClickListener5 implements View.OnClickListener {
	final ActStickerPath4 activity;

	TextColorClickListener5(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath4.hideKeyboard(activity, activity.textEditText);
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorAdapter = new ColorAdapter(activity, activity);
		activity.colorGrid.setAdapter(activity.colorAdapter);
		activity.textureAdapter = new ColorGridAdapter(activity, activity);
		activity.backgroundGrid.setAdapter(activity.textureAdapter);
		activity.colorsLayout.setVisibility(View.VISIBLE);
	}
}

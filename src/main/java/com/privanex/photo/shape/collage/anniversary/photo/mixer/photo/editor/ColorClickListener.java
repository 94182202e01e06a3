/*
 * Switches the text dialog from fonts to colours, with ActStickerPath6 as the ColorSelectListener
 * for both grids.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * The text dialog's colour button: the keyboard and fonts close, the text colours and the
 * backgrounds show.
 */
class ColorClickListener implements View.OnClickListener {
	final ActStickerPath6 activity;

	ColorClickListener(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActStickerPath6.hideKeyboard(activity, activity.textEditView);
		activity.fontGridView.setVisibility(View.GONE);
		// Any earlier adapters are replaced; a new pair is made on every tap.
		activity.colorAdapter = new ColorAdapter(activity, activity);
		activity.textColorGridView.setAdapter(activity.colorAdapter);
		activity.colorGridAdapter = new ColorGridAdapter(activity, activity);
		activity.backgroundColorGridView.setAdapter(activity.colorGridAdapter);
		activity.colorsLayout.setVisibility(View.VISIBLE);
	}
}

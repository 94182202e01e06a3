/*
 * Shows the texture choices in the text dialog's grid and applies the tapped one to the text
 * field. One object is both the button's click listener and the grid's item listener, so each
 * button tap sets it on the grid again.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The text dialog's texture button: the textures fill the grid, and a tapped one fills the
 * letters.
 */
class TextTextureClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	final Activity activity;

	TextTextureClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		View root = v.getRootView();
		root.findViewById(R.id.linearColors1).setVisibility(View.GONE);
		ArrayList<Integer> textures = new ArrayList<Integer>();
		// The ids are copied into a list for the adapter, so list position i matches
		// FrameIds.frameIds[i], which onItemClick relies on.
		for (int texture : FrameIds.frameIds) {
			textures.add(texture);
		}
		GridView grid = (GridView) root.findViewById(R.id.main_text_gridView);
		grid.setAdapter(new ImageIdAdapter(activity, R.layout.d01245, textures));
		grid.setOnItemClickListener(this);
		grid.setVisibility(View.VISIBLE);
	}

	/**
	 * Casts the field to TextEditView, so the layout's main_text_edittext must be one.
	 */
	public void onItemClick(AdapterView<?> grid, View cell, int position, long id) {
		((TextEditView) grid.getRootView().findViewById(R.id.main_text_edittext)).setTexture(FrameIds.frameIds[position]);
	}
}

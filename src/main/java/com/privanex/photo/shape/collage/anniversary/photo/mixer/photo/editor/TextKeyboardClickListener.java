/*
 * Brings the text dialog back to typing: it hides the grid and the colour panel, then focuses the
 * text field and forces the soft keyboard open on it.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The text dialog's keyboard button: the grids close and the keyboard opens on the text.
 */
class TextKeyboardClickListener implements View.OnClickListener {
	final Activity activity;

	TextKeyboardClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Views are looked up from the root of the tapped button's window, so the listener needs
		// no reference to the dialog itself.
		View root = v.getRootView();
		root.findViewById(R.id.main_text_gridView).setVisibility(View.GONE);
		root.findViewById(R.id.linearColors1).setVisibility(View.GONE);
		View text = root.findViewById(R.id.main_text_edittext);
		// Focus comes before showSoftInput because the keyboard attaches to the focused view.
		text.requestFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text,
				InputMethodManager.SHOW_FORCED);
	}
}

/*
 * Hosts the picker layout and lets AlbumBrowser drive it; the browser calls back into
 * onPathSelected, which returns the picked path to the screen that opened this one.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The photo picker the editors open: albums of the device's pictures and the pictures of the
 * tapped album. A tapped picture finishes with RESULT_OK and its file path as "path"; back
 * finishes with RESULT_CANCELED.
 */
public class ActGallery extends Activity implements PathSelectListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_gallery);
		// Must follow setContentView, because the browser looks up this layout's views; no
		// reference to it is kept here.
		new AlbumBrowser(this, this);
	}

	public void onPathSelected(String path) {
		setResult(RESULT_OK, new Intent().putExtra("path", path));
		finish();
	}
}

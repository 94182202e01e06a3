/*
 * Wires the start screen's three buttons to listeners built around this activity; canProceed reads
 * the storage state fresh on every call.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

/**
 * The start screen: Start opens the style list, Rate and More apps open the store.
 */
public class ActSlash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);
		findViewById(R.id.slash_start).setOnClickListener(new StyleChooserClickListener(this));
		findViewById(R.id.slash_rate).setOnClickListener(new SlashPlayClickListener(this));
		findViewById(R.id.slash_more).setOnClickListener(new SlashStoreLinkClickListener(this));
	}

	/**
	 * The editors save their collages to external storage, so they can start only while it is
	 * mounted and writable.
	 */
	boolean canProceed() {
		// Only the exact MEDIA_MOUNTED state passes; read-only, shared or removed storage gives
		// false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

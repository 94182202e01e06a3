/*
 * Starts the ActStyleChooser screen from ActSlash, but only when the activity's canProceed check
 * returns true; otherwise the tap does nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Intent;
import android.view.View;

class StyleChooserClickListener implements View.OnClickListener {
	final ActSlash activity;

	StyleChooserClickListener(ActSlash activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v1) {
		if (activity.canProceed()) {
			Intent intent = new Intent(activity, ActStyleChooser.class);
			activity.startActivity(intent);
		}
	}

}

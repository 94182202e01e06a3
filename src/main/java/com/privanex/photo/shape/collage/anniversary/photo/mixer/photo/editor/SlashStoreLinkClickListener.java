/*
 * For the ActSlash screen, opens the publisher search link from ScreenUtils when a network is
 * available. Otherwise it shows a short toast about the data connection.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class SlashStoreLinkClickListener implements View.OnClickListener {
	final ActSlash activity;

	SlashStoreLinkClickListener(ActSlash activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any other exception raised in this block is caught and ignored, so the tap has no
		// effect.
		try {
			if (ScreenUtils.isNetworkAvailable(activity.getApplicationContext())) {
				Intent www = new Intent(Intent.ACTION_VIEW, Uri.parse(ScreenUtils.storeSearchUrl));
				try {// make sure Google Play exists on device
					// If no app handles the market scheme, this throws, and the long toast below
					// is shown instead.
					activity.startActivity(www);
				} catch (ActivityNotFoundException notFound) {
					Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"Please check your data connection...", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			
		}
	}

}

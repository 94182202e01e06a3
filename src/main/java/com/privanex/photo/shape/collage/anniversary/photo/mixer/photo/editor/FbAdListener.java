package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;
import com.facebook.ads.ar;
import com.facebook.ads.h;

/**
 * The editor's opening interstitial: a loaded ad is shown; loaded or failed, the waiting dialog
 * closes so the editor can be used.
 */
class FbAdListener implements ar {
	final ActStickerPath4 activity;

	FbAdListener(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void a(a_2 ad) {
	}

	public void a(a_2 ad, h error) {
		activity.adProgressDialog.dismiss();
	}

	public void b(a_2 ad) {
		activity.adProgressDialog.dismiss();
		activity.fbInterstitial.e();
	}

	public void c(a_2 ad) {
	}

	public void d(a_2 ad) {
	}
}

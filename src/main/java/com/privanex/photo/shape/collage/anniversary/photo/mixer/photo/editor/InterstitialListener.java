package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;
import com.facebook.ads.ar;
import com.facebook.ads.h;

/**
 * The editor's opening interstitial: a loaded ad is shown; loaded or failed, the waiting dialog
 * closes so the editor can be used.
 */
class InterstitialListener implements ar {
	final ActStickerPath0 activity;

	InterstitialListener(ActStickerPath0 activity) {
		this.activity = activity;
	}

	public void a(a_2 ad) {
	}

	public void a(a_2 ad, h error) {
		activity.loadingDialog.dismiss();
	}

	public void b(a_2 ad) {
		activity.loadingDialog.dismiss();
		activity.fbInterstitial.e();
	}

	public void c(a_2 ad) {
	}

	public void d(a_2 ad) {
	}
}

package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;
import com.facebook.ads.ar;
import com.facebook.ads.h;

/**
 * The editor's opening interstitial: a loaded ad is shown; loaded or failed, the waiting dialog
 * closes so the editor can be used.
 */
class AudienceAdListener implements ar {
	final ActStickerPath8 activity;

	AudienceAdListener(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void a(a_2 ad) {
	}

	public void a(a_2 ad, h error) {
		activity.progressDialog.dismiss();
	}

	public void b(a_2 ad) {
		activity.progressDialog.dismiss();
		activity.audienceAd.e();
	}

	public void c(a_2 ad) {
	}

	public void d(a_2 ad) {
	}
}

/*
 * Routes AdListener.onAdClosed back to ActStickerPath1; every other ad event keeps AdListener's
 * default empty handling.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class AdmobAdListener extends AdListener {
	final ActStickerPath1 activity;

	AdmobAdListener(ActStickerPath1 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}

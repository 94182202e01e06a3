/*
 * Routes AdListener.onAdClosed back to ActStickerPath5; every other ad event keeps AdListener's
 * default empty handling.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class AdMobInterstitialListener extends AdListener {
	final ActStickerPath5 activity;

	AdMobInterstitialListener(ActStickerPath5 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}

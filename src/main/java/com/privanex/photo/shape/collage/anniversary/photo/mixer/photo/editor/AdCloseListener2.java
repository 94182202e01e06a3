/*
 * Routes AdListener.onAdClosed back to ActStickerPath3; every other ad event keeps AdListener's
 * default empty handling.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class AdCloseListener2 extends AdListener {
	final ActStickerPath3 activity;

	AdCloseListener2(ActStickerPath3 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}

/*
 * Reloads ActStickerPath7's interstitial when the shown one closes, so another is ready for the
 * next display.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class InterstitialListener3 extends AdListener {
	final ActStickerPath7 activity;

	InterstitialListener3(ActStickerPath7 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}

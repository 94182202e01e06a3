/*
 * Reloads ActStickerPath9's interstitial when the shown one closes, so another is ready for the
 * next display.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class InterstitialListener4 extends AdListener {
	final ActStickerPath9 activity;

	InterstitialListener4(ActStickerPath9 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}

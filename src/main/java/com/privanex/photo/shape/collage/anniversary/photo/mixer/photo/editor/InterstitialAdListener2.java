/*
 * Reloads ActStickerPath8's interstitial when the shown one closes, so another is ready for the
 * next display.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class InterstitialAdListener2 extends AdListener {
	final ActStickerPath8 activity;

	InterstitialAdListener2(ActStickerPath8 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}

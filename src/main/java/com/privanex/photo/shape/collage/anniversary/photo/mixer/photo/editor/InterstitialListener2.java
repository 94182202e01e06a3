/*
 * Reloads ActStickerPath2's interstitial when the shown one closes, so another is ready next time.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class InterstitialListener2 extends AdListener {
	final ActStickerPath2 activity;

	InterstitialListener2(ActStickerPath2 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}

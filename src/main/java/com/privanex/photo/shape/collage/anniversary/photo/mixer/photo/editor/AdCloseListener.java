/*
 * Routes AdListener.onAdClosed back to ActStickerPath0; every other ad event keeps AdListener's
 * default empty handling.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.google.android.gms.ads.AdListener;

/**
 * A closed interstitial is followed by loading the next one.
 */
class AdCloseListener extends AdListener {
	final ActStickerPath0 activity;

	AdCloseListener(ActStickerPath0 activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}

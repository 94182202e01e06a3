/*
 * Handles the load of ActStickerPath7's fbInterstitial. Success and failure both dismiss
 * progressDialog, so it must be assigned before loading can end.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * The editor's opening interstitial: a loaded ad is shown; loaded or failed, the waiting dialog
 * closes so the editor can be used.
 */
class FbInterstitialListener2 implements com.facebook.ads.InterstitialAdListener {
	final ActStickerPath7 activity;

	FbInterstitialListener2(ActStickerPath7 activity) {
		this.activity = activity;
	}

	public void onAdClicked(Ad ad) {
	}

	public void onError(Ad ad, AdError error) {
		activity.progressDialog.dismiss();
	}

	public void onAdLoaded(Ad ad) {
		activity.progressDialog.dismiss();
		// The dialog is dismissed first, then the freshly loaded fbInterstitial is shown.
		activity.fbInterstitial.show();
	}

	public void onInterstitialDisplayed(Ad ad) {
	}

	public void onInterstitialDismissed(Ad ad) {
	}
}

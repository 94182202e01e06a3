/*
 * Relays interstitial ad callbacks to the share activity. Only a successful load is acted on;
 * clicks, errors, display and dismissal do nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class ShareAdListener implements com.facebook.ads.InterstitialAdListener {
	final ActShareImage activity;

	ShareAdListener(ActShareImage activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError adError) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The identity check passes the event on only when it belongs to the activity's current ad
		// object.
		if (activity.facebookAd != null && activity.facebookAd == ad) {
			activity.handleAd(activity.facebookAd);
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

}

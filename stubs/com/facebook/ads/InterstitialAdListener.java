// Stand-in for the Facebook ad library's interstitial listener.
package com.facebook.ads;

public interface InterstitialAdListener {
	void onAdClicked(Ad ad);

	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}

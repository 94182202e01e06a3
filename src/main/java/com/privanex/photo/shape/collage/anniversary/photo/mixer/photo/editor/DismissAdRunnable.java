/*
 * Closes the activity's dialog if it is showing, then shows its interstitial ad only when one
 * exists, has loaded and has not been invalidated.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class DismissAdRunnable implements Runnable {
	final ActShareImage activity;

	DismissAdRunnable(ActShareImage activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.dialog.isShowing())
			activity.dialog.dismiss();
		if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded() && !activity.interstitialAd.isAdInvalidated())
			activity.interstitialAd.show();
	}

}

/*
 * Listens to an interstitial ad for ActStyleChooser8 and reacts only to a load. The chooser's
 * showAd is called only when the loaded ad is the same object as the chooser's current ad. Clicks,
 * errors, display and dismissal are ignored.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class StyleChooser8AdListener implements com.facebook.ads.InterstitialAdListener {
    final ActStyleChooser8 chooser;

    StyleChooser8AdListener(ActStyleChooser8 chooser) {
        this.chooser = chooser;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
        if (this.chooser.ad != null && this.chooser.ad == ad) {
            this.chooser.showAd(this.chooser.ad);
        }
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}

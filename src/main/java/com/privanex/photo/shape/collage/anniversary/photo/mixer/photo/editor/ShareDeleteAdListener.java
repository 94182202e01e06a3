/*
 * Interstitial ad callbacks for ActShareDelete; only load completion acts, and the other events
 * are ignored.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class ShareDeleteAdListener implements com.facebook.ads.InterstitialAdListener {
    final ActShareDelete owner;

    ShareDeleteAdListener(ActShareDelete actShareDelete) {
        this.owner = actShareDelete;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
        // Shows the ad only if it is the instance the owner currently holds, so a callback for a
        // replaced ad does nothing.
        if (this.owner.ad != null && this.owner.ad == ad) {
            this.owner.showAd(this.owner.ad);
        }
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}

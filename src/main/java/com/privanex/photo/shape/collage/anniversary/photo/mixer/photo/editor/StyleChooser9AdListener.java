package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;
import com.facebook.ads.ar;
import com.facebook.ads.h;

class StyleChooser9AdListener implements ar {
    final ActStyleChooser9 chooser;

    StyleChooser9AdListener(ActStyleChooser9 chooser) {
        this.chooser = chooser;
    }

    public void a(a_2 ad) {
    }

    public void a(a_2 ad, h error) {
    }

    public void b(a_2 ad) {
        // Shows the ad only when it is the same instance the chooser still holds; a null or
        // replaced ad is ignored.
        if (this.chooser.ad != null && this.chooser.ad == ad) {
            this.chooser.showAd(this.chooser.ad);
        }
    }

    public void c(a_2 ad) {
    }

    public void d(a_2 ad) {
    }
}

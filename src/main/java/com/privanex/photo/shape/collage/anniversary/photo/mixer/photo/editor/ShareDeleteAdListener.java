package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;

class ShareDeleteAdListener implements com.facebook.ads.ar {
    final ActShareDelete owner;

    ShareDeleteAdListener(ActShareDelete actShareDelete) {
        this.owner = actShareDelete;
    }

    public void a(a_2 ad) {
    }

    public void a(a_2 ad, com.facebook.ads.h error) {
    }

    public void b(a_2 ad) {
        // Acts only when this callback is for the owner's current ad instance; callbacks for a
        // replaced or cleared ad are ignored.
        if (this.owner.ad != null && this.owner.ad == ad) {
            this.owner.showAd(this.owner.ad);
        }
    }

    public void c(a_2 ad) {
    }

    public void d(a_2 ad) {
    }
}

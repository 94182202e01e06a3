package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import com.facebook.ads.a_2;
import com.facebook.ads.ar;
import com.facebook.ads.h;

class ShareAdListener implements ar {
	final ActShareImage activity;

	ShareAdListener(ActShareImage activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(a_2 ad) {

	}

	@Override
	public void a(a_2 ad, h adError) {

	}

	@Override
	public void b(a_2 ad) {
		// Acts only on the ad the activity currently holds, so callbacks for any other ad object
		// are ignored.
		if (activity.facebookAd != null && activity.facebookAd == ad) {
			activity.handleAd(activity.facebookAd);
		}
	}

	@Override
	public void c(a_2 ad) {

	}

	@Override
	public void d(a_2 ad) {

	}

}

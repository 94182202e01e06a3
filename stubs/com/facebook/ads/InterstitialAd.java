// Stand-in for the Facebook ad library's interstitial. There is no ad service here: an ad never
// loads, and each load reports NO_FILL to the listener on the main thread, after the caller's code
// has run (callers set the listener after starting the load).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Constructor arguments are ignored, and show() displays nothing and returns false, unlike the
 * library's.
 */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean destroyed;

	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed)
					listener.onError(InterstitialAd.this, AdError.NO_FILL);
			}
		});
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public boolean isAdInvalidated() {
		return false;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}

	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		return false;
	}
}

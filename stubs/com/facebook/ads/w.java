// Stand-in for the Facebook ad library's interstitial. There is no ad service here: an ad never
// loads, and each load reports NO_FILL to the listener on the main thread, after the caller's code
// has run (callers set the listener after starting the load).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class w implements a_2 {
	private ar listener;
	private boolean destroyed;

	public w(Context context, String placementId) {
	}

	/** Loads an ad. */
	public void a() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed)
					listener.a(w.this, h.NO_FILL);
			}
		});
	}

	/** Sets the listener. */
	public void a(ar listener) {
		this.listener = listener;
	}

	/** Whether the loaded ad has expired. */
	public boolean b() {
		return false;
	}

	/** Destroys the ad. */
	public void c() {
		destroyed = true;
		listener = null;
	}

	/** Whether an ad is loaded. */
	public boolean d() {
		return false;
	}

	/** Shows the loaded ad. */
	public boolean e() {
		return false;
	}
}

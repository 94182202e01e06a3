// Stand-in for the banner-ad helper of Google's ad library: there is no ad service here, so no
// banner is placed.
package com.google.a.a.a;

import android.app.Activity;

public class a {
	public static void a(boolean testMode, boolean showLog, Activity activity) {
	}
}

// Stand-in for the Facebook ad library's error type, handed to a listener when a load fails.
package com.facebook.ads;

public class h {
	public static final h NO_FILL = new h();
}

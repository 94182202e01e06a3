// Stand-in for the Facebook ad library's error type, handed to a listener when a load fails.
package com.facebook.ads;

public class AdError {
	public static final AdError NO_FILL = new AdError();
}

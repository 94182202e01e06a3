// Stand-in for the Facebook ad library's interstitial listener. b is "loaded", a(ad, error) is
// "failed"; a, c and d are the library's other notices (clicked, shown, dismissed).
package com.facebook.ads;

public interface ar {
	void a(a_2 ad);

	void a(a_2 ad, h error);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);
}

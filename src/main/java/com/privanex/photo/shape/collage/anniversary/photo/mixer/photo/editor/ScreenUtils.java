/*
 * Holds app-wide mutable static values: a default screen size, a scale factor, a selected index, a
 * store search link and three key strings. It also provides a helper that checks network
 * connectivity. The class extends Application but adds no lifecycle code of its own.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ScreenUtils extends Application {

	/**
	 * Default portrait size in pixels. Any code can reassign these public statics.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;
	/**
	 * The scale field starts at 0.0f, because no initializer is given.
	 */
	public static float scale;

	/**
	 * The literal 00 is octal in Java and equals 0.
	 */
	public static int selectedIndex = 00;

	/**
	 * A market scheme search link. The store link listeners open it.
	 */
	public static String storeSearchUrl = "market://search?q=pub:Example+Studio";

	/**
	 * Returns true only when an active network exists and is connected or connecting. With no
	 * active network, getActiveNetworkInfo gives null and the result is false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public static String keyPrimary = "" +
			"kG" + "yU" + "SH" + "z2" + "+A" + "yI" +
			"qM" + "zx" + "3W" + "JW" + "A5" + "F3" +
			"JL" + "BU" + "Au" + "3+" + "Dm" + "oh" +
			"QO" + "JZ" + "/9" + "JH" + "bT" + "C3" +
			"N4" + "LT" + "jH" + "cC" + "wf" + "ue" +
			"vl" + "DO" + "Oi" + "i0" + "aL" + "Mi" +
			"s7" + "M=";
	public static String keyBackup = "" +
			"kG" + "yU" + "SH" + "z2" + "+A" + "yI" +
			"qM" + "zx" + "3W" + "JW" + "A5" + "F3" +
			"JL" + "BU" + "Au" + "3+" + "Dm" + "oh" +
			"QO" + "JZ" + "/9" + "JH" + "bT" + "C3" +
			"N4" + "LT" + "jH" + "cC" + "wf" + "ue" +
			"vl" + "DO" + "Oi" + "i0" + "aL" + "Mi" +
			"s7" + "M=";

	public static String keySecondary = "" +
			"kG" + "yU" + "SH" + "z2" + "+A" + "yI" +
			"qM" + "zx" + "3W" + "JW" + "A5" + "F3" +
			"JL" + "BU" + "Au" + "3+" + "Dm" + "oh" +
			"QO" + "JZ" + "/9" + "JH" + "bT" + "C3" +
			"N4" + "LT" + "jH" + "cC" + "wf" + "ue" +
			"vl" + "DO" + "Oi" + "i0" + "aL" + "Mi" +
			"s7" + "M=";

}

/*
 * Launches the app's launcher activity under Robolectric and writes a picture of its first screen
 * to target/start.png. main runs the nested Launch class through JUnitCore, prints each failure's
 * trace, and exits with 1 on failure or 0 on success. Launch resolves the launcher intent from the
 * package manager, builds and sets up that activity, then draws its decor view into a bitmap of
 * the same size.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, through the manifest's launcher activity, with Robolectric
 * as the host, and saves a picture of its first screen as target/start.png. A run, not a test:
 * the README gives its command.
 */
public class StartApp {

	public static void main(String[] args) {
		// Running through JUnitCore rather than calling launch() directly lets the @RunWith runner
		// set up the Android environment first.
		Result result = JUnitCore.runClasses(Launch.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		if (!result.wasSuccessful())
			System.exit(1);
		System.out.println("saved target/start.png");
		System.exit(0);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Launch {
		@Test
		public void launch() throws Exception {
			Application app = RuntimeEnvironment.getApplication();
			// getLaunchIntentForPackage gives the intent for the manifest's launcher activity, and
			// its component names the class to build.
			Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			View root = activity.getWindow().getDecorView();
			// setup() has already run layout, so the decor view has its size; createBitmap throws
			// if either dimension is zero.
			Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(picture));
			// The path is relative to the working directory, so a target folder must already exist
			// there.
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}

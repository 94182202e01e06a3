/*
 * Shows StyleFrames9's frame ids in a grid while an interstitial loads; the item listener and the
 * ad listener both receive this activity. The ad object is freed in onDestroy.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Style 9's frames in a grid; a tap opens editor 9 on that frame. Its interstitial shows once
 * loaded.
 */
public class ActStyleChooser9 extends Activity {
	InterstitialAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_style_frames);
		// The adapter takes a list, so the int array is boxed into one in the same order; a grid
		// position equals the array index.
		ArrayList<Integer> frames = new ArrayList<Integer>();
		for (int frame : StyleFrames9.frames)
			frames.add(frame);
		GridView grid = (GridView) findViewById(R.id.style_frames);
		grid.setAdapter(new ImageIdAdapter(this, R.layout.d01245, frames));
		grid.setOnItemClickListener(new StyleChooser9ItemClickListener(this));
		ad = new InterstitialAd(this, getString(R.string.FB_interstitialAd));
		ad.loadAd();
		ad.setAdListener(new StyleChooser9AdListener(this));
	}

	final void showAd(InterstitialAd ad) {
		ad.show();
	}

	@Override
	protected void onDestroy() {
		ad.destroy();
		super.onDestroy();
	}
}

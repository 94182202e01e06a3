/*
 * Shows StyleFrames8's frame ids in a grid while an interstitial loads; the item listener and the
 * ad listener both receive this activity. The ad object is freed in onDestroy.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Style 8's frames in a grid; a tap opens editor 8 on that frame. Its interstitial shows once
 * loaded.
 */
public class ActStyleChooser8 extends Activity {
	InterstitialAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_style_frames);
		// The adapter takes a list, so the int array is boxed into one in the same order; a grid
		// position equals the array index.
		ArrayList<Integer> frames = new ArrayList<Integer>();
		for (int frame : StyleFrames8.frames)
			frames.add(frame);
		GridView grid = (GridView) findViewById(R.id.style_frames);
		grid.setAdapter(new ImageIdAdapter(this, R.layout.d01245, frames));
		grid.setOnItemClickListener(new StyleChooser8ItemClickListener(this));
		ad = new InterstitialAd(this, getString(R.string.FB_interstitialAd));
		ad.loadAd();
		ad.setAdListener(new StyleChooser8AdListener(this));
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

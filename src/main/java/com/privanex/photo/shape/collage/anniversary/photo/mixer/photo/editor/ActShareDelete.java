/*
 * Loads an interstitial as soon as the screen opens and hands its events to ShareDeleteAdListener,
 * which is given this activity; showAd shows whatever ad it is passed. The ad object lives as long
 * as the screen and is destroyed with it.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;

import java.io.File;

/**
 * Shows the collage a save wrote to ShareState.path: Delete removes the file and closes the
 * screen, Share opens ActShareImage.
 */
public class ActShareDelete extends Activity implements View.OnClickListener {
	InterstitialAd ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share_delete);
		((ImageView) findViewById(R.id.share_image)).setImageDrawable(Drawable.createFromPath(ShareState.path));
		findViewById(R.id.share_delete).setOnClickListener(this);
		findViewById(R.id.share_open).setOnClickListener(new ShareImageClickListener(this));
		ad = new InterstitialAd(this, getString(R.string.FB_interstitialAd));
		ad.loadAd();
		ad.setAdListener(new ShareDeleteAdListener(this));
	}

	final void showAd(InterstitialAd ad) {
		ad.show();
	}

	@Override
	public void onClick(View v) {
		// The boolean result of delete is not checked; the screen closes whether or not the file
		// went away.
		new File(ShareState.path).delete();
		finish();
	}

	@Override
	protected void onDestroy() {
		ad.destroy();
		super.onDestroy();
	}
}

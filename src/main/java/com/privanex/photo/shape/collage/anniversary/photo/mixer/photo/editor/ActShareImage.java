/*
 * Previews the saved collage, wires the send, rate and more buttons, then holds a waiting dialog
 * while an interstitial loads. ShareAdListener is given this activity; handleAd keeps an ad in
 * interstitialAd, and the delayed DismissAdRunnable acts on the dialog. onDestroy closes the
 * dialog and frees the ad made here.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;

import java.io.File;

/**
 * Shares the saved collage (ShareState.path) with other apps, and offers rate and more apps. A
 * waiting dialog stands while the ad loads; DismissAdRunnable closes it after 2000 ms.
 */
public class ActShareImage extends Activity implements View.OnClickListener {
	Dialog dialog;
	InterstitialAd facebookAd;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share_image);
		((ImageView) findViewById(R.id.share_image)).setImageDrawable(Drawable.createFromPath(ShareState.path));
		findViewById(R.id.share_send).setOnClickListener(this);
		findViewById(R.id.share_rate).setOnClickListener(new ShareOnPlayClickListener(this));
		findViewById(R.id.share_more).setOnClickListener(new ShareStoreLinkClickListener(this));

		ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("Showing AD...");
		// Not cancelable, so back cannot close it; only a dismiss call does.
		progress.setCancelable(false);
		progress.show();
		// Kept in a field so the delayed runnable and onDestroy reach the same dialog.
		dialog = progress;
		facebookAd = new InterstitialAd(this, getString(R.string.FB_interstitialAd));
		facebookAd.loadAd();
		facebookAd.setAdListener(new ShareAdListener(this));
		// A Handler made here binds to the main looper, so the runnable runs on the UI thread
		// about 2000 ms later whether or not the ad has loaded.
		new Handler().postDelayed(new DismissAdRunnable(this), 2000);
	}

	/**
	 * The loaded ad waits for DismissAdRunnable, which shows it as the dialog closes.
	 */
	final void handleAd(InterstitialAd ad) {
		interstitialAd = ad;
	}

	@Override
	public void onClick(View v) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ShareState.path)));
		startActivity(Intent.createChooser(send, getString(R.string.share)));
	}

	@Override
	protected void onDestroy() {
		dialog.dismiss();
		facebookAd.destroy();
		super.onDestroy();
	}
}

/*
 * Applies an effect to the host editor's image on a background thread and shows the result.
 * onPreExecute shows a loading dialog on the UI thread. doInBackground hands only the first
 * EffectItem to the host's effectFilter. onPostExecute places the returned bitmap in the host's
 * effectView and dismisses the dialog.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.photo.shape.collage.maker.effect.EffectItem;

class EffectLoadTask extends AsyncTask {
    private LoadingDialog loadingDialog;
    final EffectEditor host;

    EffectLoadTask(EffectEditor host) {
        super();
        this.host = host;
    }

    protected Bitmap applyEffect(EffectItem ... params) {
        return this.host.effectFilter.apply(params[0], "0");
    }

    protected void showResult(Bitmap processedBitmap) {
        // A null bitmap leaves the view as it was, but the dialog is still dismissed below.
        if(processedBitmap != null) {
            this.host.effectView.setBitmap(processedBitmap);
        }

        if(this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    protected Object doInBackground(Object[] params) {
        return this.applyEffect((EffectItem[]) params);
    }

    protected void onPostExecute(Object result) {
        this.showResult(((Bitmap)result));
    }

    protected void onPreExecute() {
        this.loadingDialog = new LoadingDialog(this.host);
        this.loadingDialog.setMessage("Loading Effect...");
        this.loadingDialog.show();
    }
}

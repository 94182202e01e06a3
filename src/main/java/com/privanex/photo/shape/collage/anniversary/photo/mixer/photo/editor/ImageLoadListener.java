/*
 * Image-loading callback bound to a grid adapter; on completion it defers to the base listener,
 * and it inherits the other callbacks unchanged.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final ImageGridAdapter adapter;

    ImageLoadListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}

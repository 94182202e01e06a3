package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.a.a.b.f.c {
    final ImageGridAdapter adapter;

    ImageLoadListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Defers entirely to the base handler, with no extra work on load.
     */
    public void a(String str, View view, Bitmap bitmap) {
        super.a(str, view, bitmap);
    }
}

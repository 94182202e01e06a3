/*
 * Callback interface that receives a new width and height pair.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public interface DimensionCallback {
    void onDimensionsChanged(int width, int height);
}

/*
 * Callback that receives the image path chosen from the album grid.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public interface PathSelectListener {
    void onPathSelected(String str);
}

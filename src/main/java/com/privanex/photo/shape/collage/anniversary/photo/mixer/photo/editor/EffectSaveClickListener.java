/*
 * Click listener that forwards every click on its view to the host editor's effectSave method.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

class EffectSaveClickListener implements View.OnClickListener {
    final EffectEditor host;

    EffectSaveClickListener(EffectEditor host) {
        this.host = host;
    }

    public void onClick(View view) {
        this.host.effectSave();
    }
}

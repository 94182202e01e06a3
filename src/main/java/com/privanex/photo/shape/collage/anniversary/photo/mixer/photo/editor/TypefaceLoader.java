package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceLoader {
    public TypefaceLoader() {
        super();
    }

    // Tries the path as a file first, then as an asset; returns null if both fail.
    public static Typeface loadTypeface(Context context, String font) {
        Typeface typeface = null;
        try {
            // Any exception falls through to the asset lookup, not only a missing file. The same
            // string must work as an asset-relative path.
            typeface = Typeface.createFromFile(font);
        }
        catch(Exception fileError) {
            try {
                // A failure here is dropped, and callers get null.
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            }
            catch(Exception assetError) {
            }
        }

        return typeface;
    }
}

/*
 * Loads an image URL string into an ImageView through GlideImageLoader; an optional drawable
 * resource id is resolved to a Drawable and passed along with it.
 */
package com.selvoro.cartolafc.extensions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.widget.GlideImageLoader;

public final class ImageViewExtensions {
    public static void loadImage(ImageView imageView, String str, Integer num, boolean circleCrop, boolean skipCache, int i) {
        boolean useCircleCrop;
        boolean useSkipCache;
        Drawable drawable = null;
        // Bits of i override the arguments: 2 drops the resource id, 4 turns circle crop off and
        // 16 turns cache skipping off, so with i = 6 only skipCache keeps its passed value.
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            useCircleCrop = false;
        } else {
            useCircleCrop = circleCrop;
        }
        if ((i & 16) != 0) {
            useSkipCache = false;
        } else {
            useSkipCache = skipCache;
        }
        if (num != null) {
            drawable = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), num.intValue());
        }
        GlideImageLoader.loadImage(str, drawable, imageView, useCircleCrop, false, useSkipCache, 32);
    }
}

/*
 * When an animated drawable reports its end, sets the held image view's background to one fixed
 * drawable resource and ignores the drawable argument; it differs from the dim callback only in
 * that resource.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets the image view's background resource once the animation ends.
 */
public final class HighlightAnimationEndCallback extends Animatable2.AnimationCallback {
    public final ImageView imageView;

    public HighlightAnimationEndCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        imageView.setBackgroundResource(R.drawable.score_captain_background);
    }
}

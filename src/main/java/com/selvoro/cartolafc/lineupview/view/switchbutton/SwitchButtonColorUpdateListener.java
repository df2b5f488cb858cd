/*
 * Tints an icon on each animator frame.
 */
package com.selvoro.cartolafc.lineupview.view.switchbutton;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class SwitchButtonColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView icon;

    public SwitchButtonColorUpdateListener(ImageView icon) {
        this.icon = icon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, read as ARGB colours; SRC_ATOP tints only the
        // icon's opaque pixels, and a non-Integer value throws ClassCastException.
        icon.setColorFilter(((Integer) valueAnimator.getAnimatedValue()).intValue(), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
}

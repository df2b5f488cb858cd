/*
 * A linear smooth scroller that moves at a fixed time per inch of screen, so the scroll speed is
 * the same on any display density.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PositionSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel, which is 150 ms per inch divided by dots per inch; at 480
        // dpi a pixel takes 0.3125 ms, so 1000 pixels take about 312 ms.
        return 150.0F / displayMetrics.densityDpi;
    }

    @Nullable
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    public PositionSmoothScroller(@NonNull Context context) {
        super(context);
    }
}

/*
 * Adapts DisplayMetrics to ScreenSize by reading its pixel dimensions on every call.
 */
package app.screen;

import android.util.DisplayMetrics;

import org.jetbrains.annotations.NotNull;

public final class DisplayMetricsScreenSize implements ScreenSize {

    @NotNull
    public final DisplayMetrics metrics;

    public DisplayMetricsScreenSize(@NotNull DisplayMetrics displayMetrics) {
        // The same metrics object is kept, so later changes to it show up in getHeight and
        // getWidth.
        this.metrics = displayMetrics;
    }

    @Override
    public final int getHeight() {
        return this.metrics.heightPixels;
    }

    @Override
    public final int getWidth() {
        return this.metrics.widthPixels;
    }
}

/*
 * Subclasses supply the table. Inputs at or beyond 0 and 1 are clamped to exactly 0 and 1, not to
 * the table's end values. The table needs at least two entries.
 */
package app.interpolator;

import android.view.animation.Interpolator;

/**
 * Interpolates linearly between evenly spaced values of a lookup table.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }

        // For five values, step is 0.25. Input 0.6 gives i = 2 and delta 0.1, so the result is
        // values[2] plus 0.4 of the gap to values[3].
        int i = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float step = this.step;
        float min = values[i];
        float max = values[i + 1];
        float delta = input - i * step;

        return min + (((delta) / step) * (max - min));
    }
}

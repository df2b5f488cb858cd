/*
 * A PorterDuff color filter that applies one color with the given blend mode, adding nothing
 * beyond its parent.
 */
package task;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(int i, PorterDuff.Mode mode) {
        super(i, mode);
    }

}

/*
 * Picks layout properties for the current device from default properties and an ordered list of
 * conditional items. resolveMatchingItem reads the context's orientation and window size, then
 * returns the a of the first item whose b and c both fit. If no item fits, it returns the
 * defaults.
 */
package layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.urbanairship.android.layout.property.Orientation;
import com.urbanairship.android.layout.property.WindowSize;
import com.urbanairship.android.layout.property.m_2;
import com.urbanairship.android.layout.property.n_2;
import com.urbanairship.android.layout.util.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResponsiveLayoutModel extends LayoutModel {

    @NonNull
    public final m_2 defaultProperties;

    public final List<n_2> conditionalItems;

    public final boolean isDismissible;

    public final boolean isCancelable;

    public ResponsiveLayoutModel(@NonNull m_2 defaultProperties, ArrayList conditionalItems, boolean isDismissible, boolean isCancelable) {
        this.defaultProperties = defaultProperties;
        this.conditionalItems = conditionalItems;
        this.isDismissible = isDismissible;
        this.isCancelable = isCancelable;
    }

    @NonNull
    public final m_2 resolveMatchingItem(@NonNull Context context) {
        m_2 matchingItem = this.defaultProperties;
        // A null or empty list returns the defaults at once, without reading the configuration.
        if (this.conditionalItems != null && !this.conditionalItems.isEmpty()) {
            Orientation currentOrientation;
            int orientation = context.getResources().getConfiguration().orientation;
            switch (orientation) {
                case 1: {
                    currentOrientation = Orientation.PORTRAIT;
                    break;
                }
                case 2: {
                    currentOrientation = Orientation.LANDSCAPE;
                    break;
                }
                default: {
                    // Orientation values other than 1 and 2 become null here, so any item whose c
                    // is set cannot match.
                    currentOrientation = null;
                }
            }
            WindowSize currentSize = k_2.b(context);
            Iterator<n_2> iterator = this.conditionalItems.iterator();
            while (iterator.hasNext()) {
                n_2 conditional = iterator.next();
                // A null b or c accepts any value, and the loop stops at the first fit, so order
                // matters. For example, with a LANDSCAPE orientation, an item whose b equals the
                // current size and whose c is null is chosen even if a later item names LANDSCAPE.
                if (conditional.b != null && conditional.b != currentSize || conditional.c != null && conditional.c != currentOrientation) continue;
                matchingItem = conditional.a;
                break;
            }
        }
        return matchingItem;
    }

}

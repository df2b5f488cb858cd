/*
 * An immutable banner layout holding display properties, an integer placement and its child items.
 * The constructor stores the caller's list without copying it, so later changes to that list show
 * through children.
 */
package layout;

import androidx.annotation.NonNull;

import com.urbanairship.android.layout.property.d_2;
import com.urbanairship.android.layout.property.e_2;

import java.util.ArrayList;
import java.util.List;

public final class BannerLayoutModel extends LayoutModel {

    @NonNull
    public final d_2 displayProperties;

    public final int placement;

    public final List<e_2> children;

    public BannerLayoutModel(@NonNull d_2 displayProperties, int placement, ArrayList children) {
        this.displayProperties = displayProperties;
        this.placement = placement;
        this.children = children;
    }

}

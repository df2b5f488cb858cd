package drawable.layer;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableGravity {

    /**
     * Centers the second layer (17 is Gravity.CENTER).
     */
    public static void setLayerGravity(LayerDrawable layerDrawable) {
        // Index 1 is the second layer; LayerDrawable.setLayerGravity needs API 23.
        layerDrawable.setLayerGravity(1, 17);
    }
}

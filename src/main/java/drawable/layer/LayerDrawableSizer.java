/*
 * Sets the width and height, in pixels, of the layer at index 1, the second layer.
 */
package drawable.layer;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableSizer {

    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }
}

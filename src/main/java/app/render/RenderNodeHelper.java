/*
 * Static pass-through that sets whether a RenderNode clips its drawing to its bounds.
 */
package app.render;

import android.graphics.RenderNode;

public final class RenderNodeHelper {

    public static void applyClipToBounds(RenderNode renderNode,
        boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }
}

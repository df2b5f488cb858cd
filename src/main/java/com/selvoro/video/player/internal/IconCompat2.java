/*
 * Builds an Icon from a resource id, taking the id first and the context second.
 */
package com.selvoro.video.player.internal;

import android.content.Context;
import android.graphics.drawable.Icon;

public final class IconCompat2 {
    public static Icon createIconWithResource(int resId, Context context) {
        return Icon.createWithResource(context, resId);
    }
}

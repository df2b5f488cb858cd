/*
 * Sets the action list on a PictureInPictureParams builder, passing the raw list through and
 * discarding the returned builder.
 */
package com.selvoro.video.player.internal;

import android.app.PictureInPictureParams;

import java.util.List;

public final class PictureInPictureParamsCompat {
    public static void setActions(PictureInPictureParams.Builder builder, List actions) {
        builder.setActions(actions);
    }
}

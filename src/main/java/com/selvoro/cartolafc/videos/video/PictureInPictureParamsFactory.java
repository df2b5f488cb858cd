/*
 * Hands out a fresh, empty PictureInPictureParams builder for callers to configure and build.
 */
package com.selvoro.cartolafc.videos.video;

import android.app.PictureInPictureParams;

public final class PictureInPictureParamsFactory {

    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }
}

/*
 * Puts a VideoActivity into picture-in-picture mode, handing the caller's params straight to the
 * activity's own entry call.
 */
package com.selvoro.cartolafc.videos.video;

import android.app.PictureInPictureParams;

public final class PictureInPictureHelper {

    public static void enterPictureInPicture(
            VideoActivity activity,
            PictureInPictureParams params
    ) {
        activity.enterPictureInPictureMode(params);
    }
}

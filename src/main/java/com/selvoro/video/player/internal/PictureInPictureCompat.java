/*
 * Forwards a PictureInPictureParams to the activity's enterPictureInPictureMode and drops the
 * boolean result that the platform call returns.
 */
package com.selvoro.video.player.internal;

import android.app.PictureInPictureParams;

import androidx.fragment.app.FragmentActivity;

public final class PictureInPictureCompat {
    public static void enterPictureInPicture(FragmentActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}

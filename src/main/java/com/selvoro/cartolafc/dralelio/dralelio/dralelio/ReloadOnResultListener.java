/*
 * Activity-result callback for the dralelio screen: an OK result from the launched activity is
 * passed on through ActivityExtensions.finishWithOk, and every other result code is ignored.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selvoro.cartolafc.extensions.ActivityExtensions;

public final class ReloadOnResultListener implements ActivityResultCallback<ActivityResult> {
    public final DralelioActivity activity;

    public ReloadOnResultListener(DralelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // Unlike DralelioResultListener, a cancel or any other non-OK code does nothing here,
            // so the activity stays open.
            ActivityExtensions.finishWithOk(activity);
        }
    }

}

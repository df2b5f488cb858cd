package com.selvoro.cartolafc.dralelio.dralelio.dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Any result other than OK, including a cancel, closes the dralelio screen. OK reloads it from
 * the intent instead.
 */
public final class DralelioResultListener implements ActivityResultCallback<ActivityResult> {
    public final DralelioActivity activity;

    public DralelioResultListener(DralelioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            activity.loadDralelioFromIntent();
        } else {
            activity.finish();
        }
    }
}

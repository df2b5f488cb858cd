/*
 * Handles the result of a screen opened from DralelioHomeActivity: an OK result makes the activity
 * fetch its items again, and any other result finishes it.
 */
package com.selvoro.cartolafc.dralelio.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DralelioHomeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DralelioHomeActivity activity;

    public DralelioHomeResultCallback(DralelioHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        DralelioHomeActivity activity = this.activity;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            activity.fetchItems();
        } else {
            // Cancellation (0) and any custom result code both end up here and close the home
            // activity.
            activity.finish();
        }
    }
}

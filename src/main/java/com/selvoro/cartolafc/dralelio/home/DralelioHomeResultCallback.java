package com.selvoro.cartolafc.dralelio.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DralelioHomeResultCallback implements ActivityResultCallback {
    public final DralelioHomeActivity activity;

    public DralelioHomeResultCallback(DralelioHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast assumes the launcher delivers an ActivityResult. Anything else throws
        // ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        DralelioHomeActivity activity = this.activity;
        int defaultValue = DralelioHomeActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            activity.fetchItems();
        } else {
            // Any code other than OK, such as a cancel, ends the activity here instead of
            // reloading.
            activity.finish();
        }
    }
}

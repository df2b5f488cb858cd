/*
 * Takes an activity result and, when it is OK, puts the activity's controller into the
 * athlete-comparison loading state. It then asks the controller to fetch the athletes whose ids
 * came back under "list".
 */
package com.selvoro.cartolafc.renmelio;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RenmeLioResultCallback implements ActivityResultCallback<ActivityResult> {
    public final RenmeLioActivity activity;

    public RenmeLioResultCallback(RenmeLioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {

        // -1 is Activity.RESULT_OK. Any other code, such as a cancel, leaves the controller
        // untouched.
        if (result.getResultCode() == -1) {
            RenmeLioActivity renmeLioActivity = this.activity;
            Intent intent = result.getData();
            BaseBundle extras = null;
            if (intent != null) {
                extras = intent.getExtras();
            }

            renmeLioActivity.controller.getValue().setLoadingStateCompareAthletes();

            int[] list = null;
            BaseBundle bundle = extras;
            if (bundle != null) {
                // getIntArray returns null when the key is absent. A missing intent, missing
                // extras or missing key therefore all reach the fetch as null.
                list = bundle.getIntArray("list");
            }

            renmeLioActivity.controller.getValue().fetchAthletesSelectedCompare(list);
        }
    }
}

/*
 * Activity-result callback that, on an OK result, sets OK on the owning RoundRobinFenviMexActivity
 * and finishes it.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class CloseOnOkCallback implements ActivityResultCallback<ActivityResult> {
    public final RoundRobinFenviMexActivity activity;

    public CloseOnOkCallback(RoundRobinFenviMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. A cancelled or any other code leaves the activity open and its
        // result unchanged.
        if (result.getResultCode() == -1) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}

/*
 * Activity-result callback that finishes the owning RoundRobinFenviMexActivity with an OK result
 * when the child reported OK.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ExitOnOkCallback implements ActivityResultCallback<ActivityResult> {
    public final RoundRobinFenviMexActivity activity;

    public ExitOnOkCallback(RoundRobinFenviMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. Other result codes are ignored, so the activity keeps running
        // unchanged.
        if (result.getResultCode() == -1) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}

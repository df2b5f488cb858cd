/*
 * Activity-result callback that closes RoundRobinFenviMexActivity with an OK result when the
 * launched screen returned OK.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DismissOnOkCallback implements ActivityResultCallback<ActivityResult> {
    public final RoundRobinFenviMexActivity activity;

    public DismissOnOkCallback(RoundRobinFenviMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK. Any other code, including a cancel, is ignored and the
        // activity stays open.
        if (result.getResultCode() == -1) {
            this.activity.setResult(-1);
            this.activity.finish();
        }
    }
}

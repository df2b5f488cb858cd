/*
 * Activity-result callback that, on an OK result, finishes the owning activity and passes the
 * child's result Intent on to its own caller.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ForwardResultCallback implements ActivityResultCallback<ActivityResult> {
        public final RoundRobinFenviMexActivity activity;

        public ForwardResultCallback(RoundRobinFenviMexActivity activity) {
            this.activity = activity;
        }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            // Forwarding result.getData() keeps any extras the child returned. Other result codes
            // are ignored and the activity stays open.
            this.activity.setResult(-1, result.getData());
            this.activity.finish();
        }
    }
}

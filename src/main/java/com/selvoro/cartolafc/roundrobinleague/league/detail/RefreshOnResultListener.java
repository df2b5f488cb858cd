/*
 * Reloads the league on the held RoundRobinLeagueActivity when the returned ActivityResult carries
 * RESULT_OK (-1); other codes leave the screen unchanged.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RefreshOnResultListener implements ActivityResultCallback {
    public final RoundRobinLeagueActivity activity;

    public RefreshOnResultListener(RoundRobinLeagueActivity callback)
    {
        this.activity = callback;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // The cast throws ClassCastException if the launcher delivers anything other than an
        // ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
        if(result.getResultCode() == -1) {
            RoundRobinLeagueActivity activity = this.activity;
            activity.loadLeague();
        }
    }
}

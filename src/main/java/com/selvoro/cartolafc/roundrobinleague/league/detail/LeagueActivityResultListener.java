/*
 * Handles the result of a screen started from the league activity in three ways: RESULT_OK (-1)
 * reloads the league, result code 1001 finishes the activity, and any other code does nothing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LeagueActivityResultListener implements ActivityResultCallback {
    public final RoundRobinLeagueActivity activity;

    public LeagueActivityResultListener(RoundRobinLeagueActivity callback)
    {
        this.activity=callback;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        // Any non-OK code returns early, so it never reaches the reload below.
        if(result.getResultCode() != -1) {
            if(result.getResultCode() == 1001) {
                activity.finish();
            }
            return;
        }
        RoundRobinLeagueActivity activity = this.activity;
        activity.loadLeague();
    }
}

/*
 * Reacts to the result of a launched screen: only the RESULT_OK code (-1) leads to work, which is
 * built around the held RoundRobinLeagueActivity, and every other code is dropped.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

public final class InvitePeopleResultListener implements ActivityResultCallback {
    public final RoundRobinLeagueActivity activity;

    public InvitePeopleResultListener(RoundRobinLeagueActivity callback)
    {
        this.activity = callback;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // The cast assumes the launcher was registered with an ActivityResult contract; any other
        // result type throws ClassCastException here.
        ActivityResult result = (ActivityResult) activityResult;
        if(result.getResultCode() == -1) {
            g_2.c(K_2.a(Y_2.c), null, null, new RoundRobinLeagueActivity$invitePeopleResultLauncher$1$1(activity, null), 3);
        }
    }
}

/*
 * Writes each emitted value, cast to String, into the activity's action bar title; when the
 * activity has no support action bar, the update is dropped.
 */
package com.selvoro.cartolafc.melvivo.view;

import androidx.lifecycle.Observer;

public final class ActionBarTitleObserver implements Observer {
    public final AthleteActivity activity;

    public ActionBarTitleObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(((String) obj));
        }
    }
}

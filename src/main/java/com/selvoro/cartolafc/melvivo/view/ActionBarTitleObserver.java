package com.selvoro.cartolafc.melvivo.view;

import androidx.lifecycle.Observer;

public final class ActionBarTitleObserver implements Observer {
    public final AthleteActivity activity;

    public ActionBarTitleObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        f.a_2 supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.w(((String) obj));
        }
    }
}

package com.selvoro.cartolafc.teamview.registration.view;

import home.viewmodel.AppNavigator;

public final class RegistrationStartRunnable implements Runnable {
    public final TeamUserRegistrationActivity activity;

    public RegistrationStartRunnable(TeamUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The navigator value must be an AppNavigator, or the cast fails when run.
        TeamUserRegistrationActivity activity = this.activity;
        ((AppNavigator) activity.navigator.getValue()).openActivityPrimary(activity);
    }
}

/*
 * Runnable that, on each run, gets the activity's navigator through getValue and asks it to open
 * the primary activity from this registration activity.
 */
package com.selvoro.cartolafc.teamview.registration.view;

public final class RegistrationStartRunnable implements Runnable {
    public final TeamUserRegistrationActivity activity;

    public RegistrationStartRunnable(TeamUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TeamUserRegistrationActivity activity = this.activity;
        activity.navigator.getValue().openActivityPrimary(activity);
    }
}

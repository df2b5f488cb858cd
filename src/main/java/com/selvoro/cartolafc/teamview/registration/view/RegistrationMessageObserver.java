/*
 * Turns each value emitted to this observer into user feedback on the registration screen. It
 * casts the value to a String, shows it as a short Toast on the held activity, and then hands that
 * activity to ActivityExtensions.finishWithOk.
 */
package com.selvoro.cartolafc.teamview.registration.view;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ActivityExtensions;

/**
 * Shows the received message as a toast and then finishes the activity.
 */
public final class RegistrationMessageObserver implements Observer {
    public final TeamUserRegistrationActivity activity;

    public RegistrationMessageObserver(TeamUserRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // A non-String value throws ClassCastException here, while a null value passes the cast
        // and reaches the Toast.
        String message = (String) o;
        TeamUserRegistrationActivity activity = this.activity;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        ActivityExtensions.finishWithOk(activity);
    }
}

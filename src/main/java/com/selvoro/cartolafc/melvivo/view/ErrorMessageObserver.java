/*
 * Shows each non-null error message as a snackbar in the activity's coordinator layout, with a
 * FavoriteSnackbarCallback bound to the activity attached before it is shown. A null message does
 * nothing, so clearing the value does not dismiss a snackbar already on screen.
 */
package com.selvoro.cartolafc.melvivo.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.error.view.xml.ErrorSnackbarBuilder;

public final class ErrorMessageObserver implements Observer {
    public final AthleteActivity activity;

    public ErrorMessageObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null) {
            ErrorSnackbarBuilder errorSnackbarBuilder = new ErrorSnackbarBuilder();
            AthleteActivity athleteActivity = this.activity;
            errorSnackbarBuilder.container(athleteActivity.coordinator.getValue());
            errorSnackbarBuilder.text(str);
            errorSnackbarBuilder.build().addCallback(new FavoriteSnackbarCallback(athleteActivity)).show();
        }
    }
}

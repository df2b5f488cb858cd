/*
 * Shows each emitted error message in a snackbar anchored to the activity's root layout.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

public final class ErrorSnackbarObserver implements Observer<String> {
    public final StarterMarketActivity activity;

    public ErrorSnackbarObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(String str) {
        String error = str;
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        StarterMarketActivity starterMarketActivity = this.activity;
        // A duration of 0 equals Snackbar.LENGTH_LONG. A new snackbar is made for each emission.
        Snackbar.make(starterMarketActivity.rootLayout.getValue(), error, 0).show();
    }
}

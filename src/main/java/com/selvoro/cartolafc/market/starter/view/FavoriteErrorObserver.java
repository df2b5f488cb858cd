/*
 * Shows favorite-related error messages in a styled error snackbar on the activity's root layout,
 * with a callback bound to the activity attached. A null emission shows nothing.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.error.view.xml.ErrorSnackbarBuilder;

public final class FavoriteErrorObserver implements Observer<String> {
    public final StarterMarketActivity activity;

    public FavoriteErrorObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(String str) {
        String message = str;
        if (message != null) {
            ErrorSnackbarBuilder errorSnackbarBuilder = new ErrorSnackbarBuilder();
            int initialValue = StarterMarketActivity.INITIAL_VALUE;
            StarterMarketActivity starterMarketActivity = this.activity;
            errorSnackbarBuilder.container(starterMarketActivity.rootLayout.getValue());
            errorSnackbarBuilder.text(message);
            // The callback is added before show(), so it is registered before the snackbar can
            // report being shown or dismissed.
            errorSnackbarBuilder.build().addCallback(new FavoriteSnackbarCallback(starterMarketActivity)).show();
        }
    }
}

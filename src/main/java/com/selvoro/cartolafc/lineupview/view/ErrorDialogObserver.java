/*
 * Shows an error string from a LiveData stream as a snackbar on the hosting activity. The snackbar
 * is built only when the fragment's activity implements ErrorViewContract, using the activity's
 * root layout and icon resource, and a FavoriteSnackbarCallback tied to the fragment is attached.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.error.view.xml.ErrorSnackbarBuilder;
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract;

public final class ErrorDialogObserver implements Observer<String> {
    public final LineUpFragment fragment;

    public ErrorDialogObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(String str) {
        LineUpFragment lineUpFragment = this.fragment;
        Object activity = lineUpFragment.getActivity();
        // A detached fragment (null activity) or a host without the contract ends up null here, so
        // the message is dropped with no snackbar.
        if (!(activity instanceof ErrorViewContract)) {
            activity = null;
        }
        ErrorViewContract errorViewContract = (ErrorViewContract) activity;
        if (errorViewContract != null) {
            ErrorSnackbarBuilder errorSnackbarBuilder = new ErrorSnackbarBuilder();
            errorSnackbarBuilder.container = errorViewContract.getRootLayout();
            errorSnackbarBuilder.anchorId = errorViewContract.getIconRes();
            errorSnackbarBuilder.text = str;
            errorSnackbarBuilder.build().addCallback(new FavoriteSnackbarCallback(lineUpFragment)).show();
        }
    }
}

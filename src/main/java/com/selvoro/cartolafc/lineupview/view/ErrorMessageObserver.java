/*
 * Shows each non-null error message from the lineup presenter as a snackbar in the hosting
 * activity, then clears the message. It acts only when the activity implements ErrorViewContract,
 * which supplies the snackbar's container and anchor.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.error.view.xml.ErrorSnackbarBuilder;
import com.selvoro.cartolafc.error.view.xml.ErrorViewContract;
import com.selvoro.cartolafc.lineupview.controller.LineupViewContract;

public final class ErrorMessageObserver implements Observer {

    public final LineUpFragment fragment;

    public ErrorMessageObserver(LineUpFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        LineUpFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        ErrorViewContract errorViewContract = activity instanceof ErrorViewContract ? (ErrorViewContract) activity : null;
        // If the activity lacks the contract, the message is left in place. Clearing it below sets
        // null, which triggers this observer again and is ignored by the str check.
        if (errorViewContract != null && str != null) {
            ErrorSnackbarBuilder errorSnackbarBuilder = new ErrorSnackbarBuilder();
            errorSnackbarBuilder.container = errorViewContract.getRootLayout();
            errorSnackbarBuilder.anchorId = errorViewContract.getIconRes();
            errorSnackbarBuilder.text = str;
            errorSnackbarBuilder.build().show();
            // Clear the message so it is shown only once
            ((LineupViewContract) fragment.automatedLineupPresenter.getValue()).getMessages().setValue(null);
        }
    }
}

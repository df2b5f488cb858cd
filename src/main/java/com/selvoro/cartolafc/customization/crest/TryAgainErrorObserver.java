/*
 * When true is emitted, shows a new GenericErrorDialog whose try-again button runs TryAgainAction
 * on the activity. False emissions are ignored.
 */
package com.selvoro.cartolafc.customization.crest;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;

public final class TryAgainErrorObserver implements Observer {
    public final CrestActivity activity;

    public TryAgainErrorObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean show = ((Boolean) value);
        if (show) {
            GenericErrorDialog dialog = new GenericErrorDialog(activity);
            dialog.setOnClickTryAgain(new TryAgainAction(activity));
            dialog.show();
        }
    }
}

/*
 * Shows the activity's loading dialog when true is emitted and dismisses it when false is emitted.
 * A null value is not accepted, because unboxing it throws.
 */
package com.selvoro.cartolafc.customization.crest;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    public final CrestActivity activity;

    public LoadingStateObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        boolean isLoading = ((Boolean) value);
        if (isLoading) {
            activity.getLoading().show();
        } else {
            activity.getLoading().dismiss();
        }
    }
}

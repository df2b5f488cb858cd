/*
 * Shows the activity's loading dialog when the observed value is true and dismisses it when false.
 * The value must be a non-null Boolean.
 */
package com.selvoro.cartolafc.customization.shirt;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class DialogVisibilityObserver implements Observer {

    public final ShirtActivity activity;

    public DialogVisibilityObserver(ShirtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        if (((Boolean) it).booleanValue()) {
            this.activity.getLoading().show();
        } else {
            this.activity.getLoading().dismiss();
        }
    }
}

/*
 * Shows or dismisses the activity's loading dialog on each Boolean emission, fetching the dialog
 * through loadingDialog.getValue() every time.
 */
package com.selvoro.cartolafc.league.customization;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class ZaldavanLoadingObserver implements Observer {
    public final ZaldavanActivity activity;

    public ZaldavanLoadingObserver(ZaldavanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Only non-null Booleans may be posted, because unboxing a null throws
        // NullPointerException.
        boolean isLoading = (Boolean) value;
        ZaldavanActivity activity = this.activity;
        if (isLoading) {
            ((Dialog) activity.loadingDialog.getValue()).show();
        } else {
            ((Dialog) activity.loadingDialog.getValue()).dismiss();
        }
    }
}

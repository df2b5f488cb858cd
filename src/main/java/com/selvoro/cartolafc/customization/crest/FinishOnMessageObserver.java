/*
 * For each emitted message, shows it as a short toast (duration 0) and then closes CrestActivity
 * with result code 1313 for its caller.
 */
package com.selvoro.cartolafc.customization.crest;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class FinishOnMessageObserver implements Observer {
    public final CrestActivity activity;

    public FinishOnMessageObserver(CrestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        String message = (String) value;
        Toast.makeText(activity, message, 0).show();
        activity.setResult(1313);
        activity.finish();
    }
}

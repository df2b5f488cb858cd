/*
 * Shows the emitted string as a short toast. It then returns result code 1515 to the caller and
 * finishes the activity.
 */
package com.selvoro.cartolafc.customization.shirt;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class ToastFinishObserver implements Observer {

    public final ShirtActivity activity;

    public ToastFinishObserver(ShirtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        String it = (String) t;

        Toast.makeText(this.activity, it, 0).show();
        this.activity.setResult(1515);
        this.activity.finish();
    }
}

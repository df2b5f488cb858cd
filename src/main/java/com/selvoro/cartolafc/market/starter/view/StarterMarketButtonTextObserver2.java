/*
 * Copies each emitted string onto the activity's action button as its visible text; while the
 * button lookup returns null the value is simply ignored.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class StarterMarketButtonTextObserver2 implements Observer {
    public final StarterMarketActivity activity;

    public StarterMarketButtonTextObserver2(StarterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        TextView textView = activity.actionButton.getValue();
        if (textView != null) {
            textView.setText(str);
        }
    }
}

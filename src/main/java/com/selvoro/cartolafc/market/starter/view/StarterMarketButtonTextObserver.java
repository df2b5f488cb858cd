/*
 * Copies each emitted string into the activity's action button text, and skips the update when the
 * button resolves to null.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class StarterMarketButtonTextObserver implements Observer<String> {
    public final StarterMarketActivity activity;

    public StarterMarketButtonTextObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(String str) {
        String text = str;
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        TextView textView = this.activity.actionButton.getValue();
        if (textView != null) {
            textView.setText(text);
        }
    }
}

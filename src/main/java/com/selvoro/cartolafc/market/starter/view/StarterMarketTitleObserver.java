package com.selvoro.cartolafc.market.starter.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class StarterMarketTitleObserver implements Observer<String> {
    public final StarterMarketActivity activity;

    public StarterMarketTitleObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(String str) {
        String title = str;
        TextView textView = this.activity.titleText.getValue();
        if (textView != null) {
            textView.setText(title);
        }
    }
}

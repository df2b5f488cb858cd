/*
 * Copies each emitted string onto the activity's action button as its accessibility content
 * description, skipping the update while the button lookup returns null.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

import androidx.lifecycle.Observer;

public final class StarterMarketButtonDescriptionObserver implements Observer {
    public final StarterMarketActivity activity;

    public StarterMarketButtonDescriptionObserver(StarterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        View view = activity.actionButton.getValue();
        if (view != null) {
            view.setContentDescription(str);
        }
    }
}

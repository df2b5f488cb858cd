/*
 * Observer that writes each emitted price String onto the full-price buy button and then shows the
 * buy button container.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Observer to update the price text in the buy button.
 */
public final class LandingPagePriceObserver implements Observer {
    public final LandingPageActivity activity;

    public LandingPagePriceObserver(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        String value = (String) o;
        LandingPageActivity activity = this.activity;
        TextView buyButton = activity.getBuyButtonFull();
        if (buyButton != null) {
            buyButton.setText(value);
        }
        // The container is made visible only once a price arrives, and this observer never hides
        // it again. Each view is null-checked separately, so one missing view does not block the
        // other.
        View buyButtonContainer = activity.getBuyButtonContainer();
        if (buyButtonContainer != null) {
            buyButtonContainer.setVisibility(View.VISIBLE);
        }
    }
}

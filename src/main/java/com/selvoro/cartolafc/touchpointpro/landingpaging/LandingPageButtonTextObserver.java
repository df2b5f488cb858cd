/*
 * Observer that copies each emitted String onto the activity's installment buy button.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Observer to update the button text in the installment button.
 */
public final class LandingPageButtonTextObserver implements Observer {
    public final LandingPageActivity activity;

    public LandingPageButtonTextObserver(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        String value = (String) o;
        // The button is looked up on every change, so a view that is missing or not yet bound is
        // skipped without error.
        TextView installmentButton = activity.getBuyButtonInstallments();
        if (installmentButton != null) {
            installmentButton.setText(value);
        }
    }
}

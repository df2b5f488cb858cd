/*
 * Shows or hides the activity's advertisement slot from emitted values. A non-null
 * AdvertisementViewModel makes the layout visible and configures it, and null hides it.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

public final class AdvertisementObserver implements Observer {
    public final AthleteActivity activity;

    public AdvertisementObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdvertisementViewModel advertisementViewModel = (AdvertisementViewModel) obj;

        // Only a non-null model reaches configure, so configure is never called with null.
        if (advertisementViewModel != null) {
            AdvertisementLayout advertisementLayout = this.activity.advertisementLayout.getValue();
            if (advertisementLayout != null) {
                advertisementLayout.setVisibility(View.VISIBLE);
                advertisementLayout.configure(advertisementViewModel);
                return;
            }
            return;
        }
        // A null emission hides the slot. If the layout view itself is absent, neither branch does
        // anything.
        AdvertisementLayout advertisementLayout2 = this.activity.advertisementLayout.getValue();
        if (advertisementLayout2 != null) {
            advertisementLayout2.setVisibility(View.GONE);
        }
    }
}

/*
 * Pushes each advertisement view model emitted by an observed LiveData into the activity's
 * advertisement layout, configuring it first and then applying its background color.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

public final class StarterMarketAdvertisementObserver implements Observer {
    public final StarterMarketActivity activity;

    public StarterMarketAdvertisementObserver(StarterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdvertisementViewModel advertisementViewModel = (AdvertisementViewModel) obj;
        // When the activity's layout holder yields null, the emitted model is dropped and nothing
        // is retried later.
        AdvertisementLayout advertisementLayout = activity.advertisementLayout.getValue();
        if (advertisementLayout != null) {
            advertisementLayout.configure(advertisementViewModel);
            advertisementLayout.applyBackgroundColor();
        }
    }
}

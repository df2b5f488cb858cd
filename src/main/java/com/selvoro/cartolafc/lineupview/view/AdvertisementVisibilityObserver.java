/*
 * Shows or hides the lineup screen's header ad view as the observed advertisement value changes.
 * When a value is present, it also configures the ad and applies its background color. Each step
 * reads the fragment's view binding again and is skipped when any link is null, so nothing happens
 * once the binding is gone.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.layout.bindings.LineUpScreenBinding;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

public final class AdvertisementVisibilityObserver implements Observer {
    public final LineUpFragment fragment;

    public AdvertisementVisibilityObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AdvertisementViewModel advertisement = (AdvertisementViewModel) value;
        LineUpFragment receiver = this.fragment;

        LineUpScreenBinding binding = receiver.viewBinding;
        View headerAd = binding == null ? null : binding.advertisement;
        if(headerAd != null) {
            // A null advertisement gives 8 (View.GONE) and any non-null one gives 0
            // (View.VISIBLE), so the ad takes no space when absent.
            headerAd.setVisibility(advertisement == null ? 8 : 0);
        }

        if(advertisement != null) {
            LineUpScreenBinding screenBinding = receiver.viewBinding;
            AdvertisementLayout headerAd2 = screenBinding == null ? null : screenBinding.advertisement;
            if(headerAd2 != null) {
                // configure runs before applyBackgroundColor. Neither runs for a null value, so a
                // hidden ad keeps whatever content it last had.
                headerAd2.configure(advertisement);
            }

            LineUpScreenBinding screenBinding2 = receiver.viewBinding;
            AdvertisementLayout advertisement2 = screenBinding2 == null ? null : screenBinding2.advertisement;
            if(advertisement2 != null) {
                advertisement2.applyBackgroundColor();
            }
        }
    }
}

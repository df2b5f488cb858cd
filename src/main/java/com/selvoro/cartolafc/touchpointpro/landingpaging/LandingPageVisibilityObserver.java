/*
 * Observer that shows or removes the activity's loading view from each emitted Boolean.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Observer to update the visibility of the loading view.
 */
public final class LandingPageVisibilityObserver implements Observer {
    public final LandingPageActivity activity;

    public LandingPageVisibilityObserver(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Unboxing throws NullPointerException if the LiveData emits null.
        boolean visible = (Boolean) o;
        View loadingView = activity.getLoading();
        if (loadingView != null) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

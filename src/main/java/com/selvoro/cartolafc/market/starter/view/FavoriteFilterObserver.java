/*
 * Passes each favorite filter state to the activity's filter layout, and does nothing when that
 * layout is absent.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.favorite.filter.view.FavoriteFilterLayout;

import favorite.filter.FavoriteFilterViewModel;

public final class FavoriteFilterObserver implements Observer<FavoriteFilterViewModel> {
    public final StarterMarketActivity activity;

    public FavoriteFilterObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(FavoriteFilterViewModel favoriteFilterViewModel) {
        FavoriteFilterViewModel favoriteFilterViewModel2 = favoriteFilterViewModel;
        int initialValue = StarterMarketActivity.INITIAL_VALUE;
        // The layout is looked up on every emission instead of being cached. A layout that appears
        // later therefore starts receiving states from the next change, and any state emitted
        // while it is null is dropped.
        FavoriteFilterLayout favoriteFilterLayout = this.activity.getFavoriteFilterLayout();
        if (favoriteFilterLayout != null) {
            favoriteFilterLayout.set(favoriteFilterViewModel2);
        }
    }
}

/*
 * Links a Boolean LiveData to the visibility of the progress bar in the market fragment's
 * swipe-refresh binding.
 */
package com.selvoro.cartolafc.competition.market.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SwipeRefreshBinding;

public final class MarketEmptyObserver implements Observer {
    public final CompetitionMarketFragment fragment;

    public MarketEmptyObserver(CompetitionMarketFragment competitionMarketFragment) {
        this.fragment = competitionMarketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean status = (Boolean) obj;
        CompetitionMarketFragment fragment = this.fragment;
        View progressBar = null;

        // The binding field is null whenever the fragment has no view, and the emission then
        // changes nothing.
        SwipeRefreshBinding swipeRefreshBinding = fragment.binding;
        if (swipeRefreshBinding != null) {
            progressBar = swipeRefreshBinding.progressBar;
        }

        if (progressBar != null) {
            // true gives VISIBLE (0) and false GONE (8); a null Boolean would fail when unboxed.
            progressBar.setVisibility(status ? 0 : 8);
        }
    }
}

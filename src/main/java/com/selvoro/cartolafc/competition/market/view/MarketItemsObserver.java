/*
 * Sends each item list from LiveData to the market fragment's adapter and makes the recycler view
 * visible first.
 */
package com.selvoro.cartolafc.competition.market.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SwipeRefreshBinding;

import java.util.List;

public final class MarketItemsObserver implements Observer {
    public final CompetitionMarketFragment fragment;

    public MarketItemsObserver(CompetitionMarketFragment competitionMarketFragment) {
        this.fragment = competitionMarketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List items = (List) obj;
        CompetitionMarketFragment fragment = this.fragment;
        SwipeRefreshBinding swipeRefreshBinding = fragment.binding;
        View recyclerView = null;
        if (swipeRefreshBinding != null) {
            recyclerView = swipeRefreshBinding.recyclerView;
        }
        if (recyclerView != null) {
            // The list is made visible on every emission, even an empty one; nothing here hides it
            // again.
            recyclerView.setVisibility(0);
        }
        // The list is submitted even when the binding is null, so the adapter keeps current data
        // while no view exists.
        fragment.getAdapter().submitList(items);
    }
}

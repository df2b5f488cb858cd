/*
 * Links a Boolean LiveData to the ad layout root in the market fragment's binding. A true value
 * shows the ad layout and a false value removes it from the layout. Both branches look up the same
 * view through two nullable steps, the binding and then its adLayout, and do nothing if either is
 * missing.
 */
package com.selvoro.cartolafc.competition.market.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.layouts.TwoFrameLayoutsBinding;
import app.databinding.SwipeRefreshBinding;

public final class MarketLoadingObserver implements Observer {
    public final CompetitionMarketFragment fragment;

    public MarketLoadingObserver(CompetitionMarketFragment competitionMarketFragment) {
        this.fragment = competitionMarketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean isLoading = (Boolean) obj;
        CompetitionMarketFragment fragment = this.fragment;
        // The two branches differ only in the visibility they set; a null emission would fail when
        // unboxed before either runs.
        if (isLoading) {
            SwipeRefreshBinding swipeRefreshBinding = fragment.binding;
            View rootView = null;
            if (swipeRefreshBinding != null) {
                // adLayout is read separately because it can be null even when the binding exists,
                // and then the update is skipped.
                TwoFrameLayoutsBinding twoFrameLayoutsBinding = swipeRefreshBinding.adLayout;
                if (twoFrameLayoutsBinding != null) {
                    rootView = twoFrameLayoutsBinding.root;
                }
            }
            if (rootView != null) {
                rootView.setVisibility(View.VISIBLE);
            }
        } else {
            SwipeRefreshBinding swipeRefreshBinding = fragment.binding;
            View rootView = null;
            if (swipeRefreshBinding != null) {
                TwoFrameLayoutsBinding twoFrameLayoutsBinding = swipeRefreshBinding.adLayout;
                if (twoFrameLayoutsBinding != null) {
                    rootView = twoFrameLayoutsBinding.root;
                }
            }
            if (rootView != null) {
                // GONE rather than INVISIBLE, so the ad area gives up its space when not loading.
                rootView.setVisibility(View.GONE);
            }
        }
    }
}

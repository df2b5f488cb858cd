/*
 * Turns a click on whatever view it is attached to into a refresh of the market fragment's items;
 * the clicked view is ignored.
 */
package com.selvoro.cartolafc.competition.market.view;

import android.view.View;

public final class MarketClickListener implements android.view.View.OnClickListener {
    public final CompetitionMarketFragment fragment;

    public MarketClickListener(CompetitionMarketFragment competitionMarketFragment) {
        this.fragment = competitionMarketFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The call goes to the fragment captured at construction, so a listener left attached
        // after the fragment is gone still refers to it.
        this.fragment.refreshItems();
    }
}

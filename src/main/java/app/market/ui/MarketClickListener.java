/*
 * Click handler that hands its fixed touchpoint express item to the market view's showToolbar.
 */
package app.market.ui;

import android.view.View;

import app.touchpoint.TouchPointExpressItem;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

public final class MarketClickListener implements View.OnClickListener {
    public final CompetitionMarketView listener;
    public final TouchPointExpressItem item;

    public MarketClickListener(CompetitionMarketView competitionMarketView, TouchPointExpressItem touchPointExpressItem) {
        this.listener = competitionMarketView;
        // Captured at construction, so each distinct item needs its own listener instance.
        this.item = touchPointExpressItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompetitionMarketView competitionMarketView = this.listener;
        // The view reference may be null; the click then does nothing instead of throwing.
        if (competitionMarketView != null) {
            competitionMarketView.showToolbar(this.item);
        }
    }
}

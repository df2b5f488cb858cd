/*
 * Binds one CompetitionMarketView and one LastCreatedViewModel at construction. Each click passes
 * the item to showLeagues, and a null market view makes the click do nothing.
 */
package app.participation.status;

import android.view.View;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

public final class MarketRemoveClickListener implements View.OnClickListener {
    public final CompetitionMarketView marketView;
    public final LastCreatedViewModel item;

    public MarketRemoveClickListener(CompetitionMarketView marketView, LastCreatedViewModel item) {
        this.marketView = marketView;
        this.item = item;
    }

    public final void onClick(View view) {
        CompetitionMarketView competitionMarketView = this.marketView;
        if (competitionMarketView != null) {
            competitionMarketView.showLeagues(item);
        }
    }
}

package app.participation.status;

import android.view.View;

import app.buy.PositionToBuy;
import app.lineup.adapter.ClickTarget;
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

/**
 * Type 0 opens filters on a CompetitionMarketView. Any other type sends a PositionToBuy to
 * ClickTarget.onPositionBuyClick. Target and item must match the branch the type selects, or the
 * casts throw.
 */
public final class MarketSelectClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs
    public final int type;
    public final Object target;
    public final Object item;

    public MarketSelectClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object obj = this.target;
        switch (type) {
            case 0:
                CompetitionMarketView competitionMarketView = (CompetitionMarketView) obj;
                LastCreatedViewModel lastCreatedViewModel = (LastCreatedViewModel) item;
                // A null market view makes the click a no-op.
                if (competitionMarketView != null) {
                    competitionMarketView.showFilters(lastCreatedViewModel);
                    return;
                }
                return;
            default:
                ClickTarget clickTarget = (ClickTarget) obj;
                PositionToBuy positionToBuy = (PositionToBuy) item;
                // A null click target makes the click a no-op.
                if (clickTarget != null) {
                    clickTarget.onPositionBuyClick(positionToBuy);
                    return;
                }
                return;
        }
    }
}

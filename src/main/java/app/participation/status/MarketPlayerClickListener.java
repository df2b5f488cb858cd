package app.participation.status;

import android.view.View;

import app.lineup.adapter.ClickTarget;
import app.recycler.BindingViewHolder;
import app.recycler.SubstituteViewModel;
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

/**
 * Type 0 opens tips on a CompetitionMarketView. Any other type sends a SubstituteViewModel to
 * ClickTarget.onAthleteSellClick. Target and item must fit the selected branch, or the casts throw.
 */
public final class MarketPlayerClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs
    public final int type;
    public final Object target;
    public final Object item;

    public MarketPlayerClickListener(int type, Object target, Object item) {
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
                    competitionMarketView.showTips(lastCreatedViewModel);
                    return;
                }
                return;
            default:
                ClickTarget clickTarget = (ClickTarget) obj;
                SubstituteViewModel substituteViewModel = (SubstituteViewModel) item;
                int viewType = BindingViewHolder.DEFAULT_VIEW_TYPE;
                // A null click target makes the click a no-op.
                if (clickTarget != null) {
                    clickTarget.onAthleteSellClick(substituteViewModel);
                    return;
                }
                return;
        }
    }
}

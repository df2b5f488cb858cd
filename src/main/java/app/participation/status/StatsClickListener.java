/*
 * Picks one of two click actions by type. Type 0 sends a LastCreatedViewModel to
 * CompetitionMarketView.showLeagues; any other type, such as 1 or -5, sends a
 * SubstitutePartialsViewModel to PartialsClickTarget.onPartialsClick. Target and item are stored
 * untyped and cast in each branch, so a wrong pairing throws ClassCastException.
 */
package app.participation.status;

import android.view.View;

import app.lineup.adapter.PartialsClickTarget;
import app.substitutes.SubstitutePartialsViewModel;
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;

public final class StatsClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs
    public final int type;
    public final Object target;
    public final Object item;

    public StatsClickListener(int type, Object target, Object item) {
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
                if (competitionMarketView != null) {
                    competitionMarketView.showLeagues(lastCreatedViewModel);
                    return;
                }
                return;
            default:
                PartialsClickTarget partialsClickTarget = (PartialsClickTarget) obj;
                SubstitutePartialsViewModel substitutePartialsViewModel = (SubstitutePartialsViewModel) item;
                // A null target passes the cast above and is skipped here, so the click does
                // nothing.
                if (partialsClickTarget != null) {
                    partialsClickTarget.onPartialsClick(substitutePartialsViewModel);
                    return;
                }
                return;
        }
    }
}

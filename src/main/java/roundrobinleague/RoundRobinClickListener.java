package roundrobinleague;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel;

/**
 * Opens a round-robin league from its row, with the row's position in the list. A null view makes
 * the click do nothing.
 */
public final class RoundRobinClickListener implements View.OnClickListener {
    public final int position;
    public final CompetitionActivesView view;
    public final RoundRobinLeagueViewModel model;

    public RoundRobinClickListener(int position, CompetitionActivesView view, RoundRobinLeagueViewModel model) {
        this.position = position;
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.view != null) {
            this.view.onClickRoundRobinLeague(this.model, this.position);
        }
    }
}

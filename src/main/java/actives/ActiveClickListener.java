/*
 * Routes a tap on a league row to the competition screen. Editorial leagues open the league table
 * and all other leagues open league setup. A null listener turns a tap into a no-op.
 */
package actives;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

public final class ActiveClickListener implements View.OnClickListener {
    public final ElravexLeagueViewModel item;
    public final CompetitionActivesView listener;
    public final ActiveViewHolder viewHolder;

    public ActiveClickListener(ActiveViewHolder activeViewHolder, CompetitionActivesView competitionActivesView, ElravexLeagueViewModel elravexLeagueViewModel) {
        this.viewHolder = activeViewHolder;
        this.listener = competitionActivesView;
        this.item = elravexLeagueViewModel;
    }

    @Override
    public final void onClick(View view) {
        CompetitionActivesView competitionActivesView;
        // The holder is dereferenced here, so a null holder throws NullPointerException before any
        // branch runs.
        this.viewHolder.getClass();
        if (this.item.isEditorial()) {
            CompetitionActivesView competitionActivesView2 = this.listener;
            if (competitionActivesView2 != null) {
                competitionActivesView2.showLeagueTable(this.item);
                return;
            }
            return;
        }
        // Reached only for non-editorial items. The listener is read into a local so the null
        // check and the call use the same reference.
        if (this.item.isEditorial() || (competitionActivesView = this.listener) == null) {
            return;
        }
        competitionActivesView.showLeagueSetup(this.item);
    }
}

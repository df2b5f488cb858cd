/*
 * Handles a click on a league row by reading the item's limit flag and calling one of three
 * reactivation callbacks on the listener. The item and the callback are fixed when the listener is
 * built. A null callback makes every click do nothing.
 */
package app.competition.view;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

import league.CompetitionLeagueItem;

public final class CompetitionActionClickListener implements View.OnClickListener {
    public final CompetitionLeagueItem athlete;
    public final CompetitionActivesView callback;
    public final ContainerViewHolder holder;

    public CompetitionActionClickListener(ContainerViewHolder holder, CompetitionActivesView callback, CompetitionLeagueItem item) {
        this.holder = holder;
        this.callback = callback;
        this.athlete = item;
    }

    @Override
    public final void onClick(View view) {
        CompetitionLeagueItem item = this.athlete;
        // The boxed Boolean gives three cases: null calls onClickReactivateLeague with the item,
        // true calls onClickAcceptReactivateLeagueFreeOnLimit and false calls
        // onClickAcceptReactivateLeagueProOnLimit, and neither of the last two receives the item.
        Boolean buttonState = item.isLimitExceeded();
        CompetitionActivesView callback = this.callback;
        // A missing state triggers the action, otherwise the current state decides
        if(buttonState == null) {
            if(callback != null) {
                callback.onClickReactivateLeague(item);
            }
        }
        else if(buttonState) {
            if(callback != null) {
                callback.onClickAcceptReactivateLeagueFreeOnLimit();
            }
        }
        else if(callback != null) {
            callback.onClickAcceptReactivateLeagueProOnLimit();
        }
    }
}

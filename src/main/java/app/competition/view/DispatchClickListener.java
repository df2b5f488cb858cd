/*
 * Routes one click to one of two listeners chosen by an integer type code, storing the target
 * listener and its argument untyped. Type 0 sends a league item to a CompetitionActivesView
 * removal callback. Every other code sends an athlete view model to an ItemLongClickListener, so a
 * plain click is reported there as a long click. A null target makes the click do nothing.
 */
package app.competition.view;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

import list.click.ItemLongClickListener;
import list.click.StarterMarketAthleteViewModel;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public DispatchClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                // The casts run on each click, so a target or data of the wrong class fails only
                // then, with ClassCastException.
                CompetitionActivesView callback = (CompetitionActivesView)this.target;
                league.CompetitionLeagueItem item = (league.CompetitionLeagueItem)this.data;
                if(callback != null) {
                    callback.onClickRemoveLeague(item);
                }
                return;
            }
            default: {
                // This default branch catches every type other than 0, such as 1 or -1.
                ItemLongClickListener listener = (ItemLongClickListener)this.target;
                StarterMarketAthleteViewModel item = (StarterMarketAthleteViewModel)this.data;
                if(listener != null) {
                    listener.onItemLongClick(item);
                }
                return;
            }
        }
    }
}

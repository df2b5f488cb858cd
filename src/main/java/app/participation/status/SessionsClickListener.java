/*
 * Sends a click to one of three actions chosen by type. Type 0 passes a LastCreatedViewModel to
 * CompetitionMarketView.showSquad. Type 1 passes a TeamSelection to
 * ItemActionListener.onItemLongClick. Any other type hands a SessionListViewHolder and a
 * SessionListItem to the static SessionListViewHolder.deleteSession.
 */
package app.participation.status;

import android.view.View;

import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView;
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionListViewHolder;
import app.diff2.ItemActionListener;
import teamselection.TeamSelection;
import session.SessionListItem;

public final class SessionsClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs
    public final int type;
    public final Object target;
    public final Object item;

    public SessionsClickListener(int type, Object target, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.item;
        Object targetObj = this.target;
        // Each branch casts target and item to its own types, so a mismatched pair throws
        // ClassCastException. Types 0 and 1 skip their call when target is null.
        switch (type) {
            case 0:
                CompetitionMarketView competitionMarketView = (CompetitionMarketView) targetObj;
                LastCreatedViewModel lastCreatedViewModel = (LastCreatedViewModel) obj;
                if (competitionMarketView != null) {
                    competitionMarketView.showSquad(lastCreatedViewModel);
                    return;
                }
                return;
            case 1:
                ItemActionListener itemActionListener = (ItemActionListener) targetObj;
                TeamSelection teamSelection = (TeamSelection) obj;
                if (itemActionListener != null) {
                    itemActionListener.onItemLongClick(teamSelection);
                    return;
                }
                return;
            default:
                // This branch has no null check, so a null holder or item reaches deleteSession as
                // it is.
                SessionListViewHolder.deleteSession((SessionListViewHolder) targetObj, (SessionListItem) obj);
                return;
        }
    }
}

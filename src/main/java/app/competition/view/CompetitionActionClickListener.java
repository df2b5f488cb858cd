package app.competition.view;

import android.view.View;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

/**
 * Reads buttonState at click time, not at construction, so later changes to the item's state still
 * pick the right callback.
 */
public final class CompetitionActionClickListener implements View.OnClickListener {
    public final EditTextKeyListener athlete;
    public final CompetitionActivesView callback;
    public final ContainerViewHolder holder;

    public CompetitionActionClickListener(ContainerViewHolder holder, CompetitionActivesView callback, EditTextKeyListener item) {
        this.holder = holder;
        this.callback = callback;
        this.athlete = item;
    }

    @Override
    public final void onClick(View view) {
        EditTextKeyListener item = this.athlete;
        Boolean buttonState = item.buttonState;
        CompetitionActivesView callback = this.callback;
        // A missing state triggers the action, otherwise the current state decides
        if(buttonState == null) {
            if(callback != null) {
                callback.onCompetitionAction(item);
            }
        }
        else if(buttonState) {
            if(callback != null) {
                callback.onActiveClick();
            }
        }
        else if(callback != null) {
            callback.onInactiveClick();
        }
    }
}

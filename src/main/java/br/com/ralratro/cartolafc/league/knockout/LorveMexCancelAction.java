/*
 * Cancel action for the leave-league dialog. With type 0 it records a leave event labelled cancel
 * on the activity's tracker; any other type does nothing. Either way it returns null.
 */
package br.com.ralratro.cartolafc.league.knockout;

import app.analytics.Event2;


import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.jvm.functions.Function0;

public final class LorveMexCancelAction implements Function0 {
    public final int type;
    public final Object target;

    public LorveMexCancelAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0: leave-league dialog cancelled; any other type does nothing
        switch (this.type) {
            case 0:
                {
                    // The target is cast only for type 0, so other types accept any object,
                    // including null.
                    LorveMexActivity activity = (LorveMexActivity) this.target;
                    Tracker tracker = activity.getTracker();
                    Event2.Builder builder = new Event2.Builder();
                    builder.category = Category.LEAGUE.getValue();
                    builder.action = Action.LEAVE_KNOCKOUT_LEAGUE.getValue();
                    builder.label = Label.CANCEL.getValue();
                    // Only the tracker is notified here, not the session manager.
                    tracker.trackAction(builder.build());
                    return null;
                }
        }
        return null;
    }
}

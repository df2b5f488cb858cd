/*
 * Sends analytics actions through the Tracker passed to the constructor. Both methods build an
 * Event2 with category COMPETITIONS and action LAST_CREATED_LEAGUES and hand it to trackAction;
 * they differ only in the label, PARTICIPATE or REQUEST. Nothing but the tracker is stored, so the
 * calls can come in any order and as often as needed.
 */
package app.leagues.tracking;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class LeagueEventTracker {
    @NotNull
    public final Tracker tracker;

    public LeagueEventTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void sendParticipateEvent() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.COMPETITIONS.getValue();
        builder.action = Action.LAST_CREATED_LEAGUES.getValue();
        builder.label = Label.PARTICIPATE.getValue();
        Event2 event = builder.build();
        this.tracker.trackAction(event);
    }

    public final void sendRequestEvent() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.COMPETITIONS.getValue();
        builder.action = Action.LAST_CREATED_LEAGUES.getValue();
        builder.label = Label.REQUEST.getValue();
        Event2 event = builder.build();
        this.tracker.trackAction(event);
    }
}

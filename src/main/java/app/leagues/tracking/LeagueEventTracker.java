package app.leagues.tracking;

import app.analytics.Event;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

/**
 * Sends competition events for the last-created-leagues list.
 */
public final class LeagueEventTracker {
    @NotNull
    public final Tracker tracker;

    public LeagueEventTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Shares the COMPETITIONS category and LAST_CREATED_LEAGUES action with sendRequestEvent; only
     * the PARTICIPATE label tells them apart.
     */
    public final void sendParticipateEvent() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.COMPETITIONS.getValue();
        builder.action = Action.LAST_CREATED_LEAGUES.getValue();
        builder.setLabel(Label.PARTICIPATE.getValue());
        Event event = builder.build();
        this.tracker.trackAction(event);
    }

    /**
     * Same category and action as sendParticipateEvent, but labelled REQUEST.
     */
    public final void sendRequestEvent() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.COMPETITIONS.getValue();
        builder.action = Action.LAST_CREATED_LEAGUES.getValue();
        builder.setLabel(Label.REQUEST.getValue());
        Event event = builder.build();
        this.tracker.trackAction(event);
    }
}

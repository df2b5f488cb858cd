/*
 * Sends two fixed analytics actions through the injected Tracker. Each method fills the Event2
 * builder's category, action and label, builds the event and passes it to trackAction. Both
 * methods use the LINEUP_AND_MARKET category and differ only in action and label.
 */
package app.tracking10;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class TrackerEvents {
    @NotNull
    public final Tracker tracker;

    public TrackerEvents(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Uses the KNOW_MORE_MINIMUM_TO_VALUE action with the PARTIALS label.
     */
    public final void trackKnowMoreMinimumToValue() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.KNOW_MORE_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.PARTIALS.getValue();
        Event2 event = builder.build();
        tracker.trackAction(event);
    }

    /**
     * Uses the MODAL_MINIMUM_TO_VALUE action with the MINIMUM_TO_VALUE_DIALOG_FINISH label.
     */
    public final void trackMinimumToValueFinish() {
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.MODAL_MINIMUM_TO_VALUE.getValue();
        builder.label = Label.MINIMUM_TO_VALUE_DIALOG_FINISH.getValue();
        Event2 event = builder.build();
        tracker.trackAction(event);
    }

    /**
     * Mutable holder for a Tracker, with no logic of its own.
     */
    public static final class TrackerHolder {
        public Tracker tracker;
    }
}

/*
 * Sends one analytics action through the injected Tracker. trackOpenDialog fills an Event2 builder
 * with a category, an action and a label, each read from a tracker enum with getValue, and passes
 * the built event to trackAction.
 */
package app.analytics.events;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class PointsToValueTracker {

    @NotNull
    public final Tracker tracker;

    public PointsToValueTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void trackOpenDialog() {
        Event2.Builder builder = new Event2.Builder();
        String value = Category.FEATURE_PRO.getValue();
        builder.category = value;
        value = Action.POINTS_TO_VALUE_OPEN_DIALOG.getValue();
        builder.action = value;
        value = Label.POINTS_TO_VALUE_FREE_STARTER_MARKET.getValue();
        builder.label = value;
        this.tracker.trackAction(builder.build());
    }
}

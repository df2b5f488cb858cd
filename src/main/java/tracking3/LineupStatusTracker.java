/*
 * Reports a single analytics event to the injected Tracker: a click on the lineup-status "know
 * more" entry, tagged with the league category, the beta label action and the matching label.
 */
package tracking3;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class LineupStatusTracker {
    @NotNull
    public final Tracker tracker;

    public LineupStatusTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void trackKnowMoreClick() {
        // Each call builds a fresh event, so nothing carries over between clicks.
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LEAGUE.getValue();
        builder.action = Action.BETA_LABEL.getValue();
        builder.label = Label.CLASSIC_LEAGUE_LINEUP_STATUS_KNOW_MORE.getValue();
        Event2 event = builder.build();
        this.tracker.trackAction(event);
    }
}

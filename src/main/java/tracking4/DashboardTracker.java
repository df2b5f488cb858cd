/*
 * Sends a single analytics event, for the dashboard season-resume modal with the super-cards
 * label, through the injected Tracker.
 */
package tracking4;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class DashboardTracker {

    @NotNull public final Tracker tracker;

    public DashboardTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    public final void trackSeasonResumeModal() {
        // The builder fields are set directly and build is called only after all three are filled,
        // so category, action and label come from the Category, Action and Label getValue results.
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.DASHBOARD.getValue();
        builder.action = Action.SEASON_RESUME_MODAL.getValue();
        builder.label = Label.SUPER_CARDS.getValue();
        Event2 event = builder.build();
        tracker.trackAction(event);
    }
}

/*
 * Holds a Tracker and sends it one fixed analytics event, built from the athlete category, the
 * club partials action and the see-all label.
 */
package app.tracking.event;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class ClubPartialsTracker {

    @NotNull
    public final Tracker tracker;

    // Constructor
    public ClubPartialsTracker(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    // Action
    public void trackSeeAllClubPartials() {
        // Each call builds a new event from the same three values, so repeated calls report
        // identical actions.
        final Event2.Builder builder = new Event2.Builder();
        builder.category = Category.ATHLETE.getValue();
        builder.action = Action.ATHLETE_DETAILS_CLUB_PARTIALS.getValue();
        builder.label = Label.SEE_ALL.getValue();
        final Event2 build = builder.build();
        tracker.trackAction(build);
    }

}

/*
 * Records a browse-listing event for round-robin league matches in two places: as an Event2
 * through the Tracker, then through SessionManager.trackEvent. Both use the same category and
 * action values, the category identifier as the label text and count as the value. EventSink only
 * holds a SessionManager reference.
 */
package tracking5;

import app.analytics.Event2;
import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;

import org.jetbrains.annotations.NotNull;

public final class ListingTracker {

    public static final class EventSink {
        public SessionManager sink;
    }

    @NotNull
    public final Tracker tracker;
    @NotNull
    public final SessionManager analyticsSink;

    public ListingTracker(@NotNull final Tracker tracker, @NotNull final SessionManager analyticsSink) {
        this.tracker = tracker;
        this.analyticsSink = analyticsSink;
    }

    public void trackBrowseListing(final int categoryIdentifier, final int count) {

        final Event2.Builder builder = new Event2.Builder();
        builder.category = Category.ROUND_ROBIN_LEAGUE_MATCHES.getValue();
        builder.action = Action.BROWSE_LISTING.getValue();
        // The label is the identifier as text, so category 12 gives "12".
        builder.label = String.valueOf(categoryIdentifier);
        builder.value = count;
        final Event2 event = builder.build();

        // The session call below takes count before the label, unlike the order in which the
        // builder fields are set.
        tracker.trackAction(event);

        // The same event is also sent to the session analytics
        analyticsSink.trackEvent(
                Category.ROUND_ROBIN_LEAGUE_MATCHES.getValue(),
                Action.BROWSE_LISTING.getValue(),
                count,
                String.valueOf(categoryIdentifier)
        );
    }
}

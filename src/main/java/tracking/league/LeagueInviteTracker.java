/*
 * Records league invite and request acceptances to two sinks per call. Each track method fills an
 * Event.Builder with a category, action and label, and sends the built Event to
 * tracker.trackAction. It then passes the same three values to analytics.trackEvent, with null as
 * its third argument. Every method uses the LEAGUE_INVITE_GENERAL label and differs only in
 * category and action. If the first call throws, the second is skipped.
 */
package tracking.league;

import app.analytics.Event;
import app.horizon.SessionManager;

import com.selvoro.cartolafc.tracker.Tracker;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import org.jetbrains.annotations.NotNull;

public final class LeagueInviteTracker {

    /**
     * Receives each built Event object.
     */
    @NotNull
    public final Tracker tracker;
    /**
     * Receives the raw category, action and label strings.
     */
    @NotNull
    public final SessionManager analytics;

    public LeagueInviteTracker(@NotNull Tracker tracker, @NotNull SessionManager analytics) {
        this.tracker = tracker;
        this.analytics = analytics;
    }

    /**
     * Challenge category with the accept-invite action.
     */
    public final void trackAcceptInviteLeague() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.CHALLENGE_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_INVITE_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        // Values are read again from the enums rather than from the built Event, so the two sinks
        // match only while these arguments mirror the builder assignments above.
        analytics.trackEvent(Category.CHALLENGE_INVITE_LEAGUE.getValue(), Action.ACCEPT_INVITE_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }

    /**
     * Classic category with the accept-request action.
     */
    public final void trackClassicAcceptRequest() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.CLASSIC_LEAGUE_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_REQUEST_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        analytics.trackEvent(Category.CLASSIC_LEAGUE_INVITE_LEAGUE.getValue(), Action.ACCEPT_REQUEST_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }

    /**
     * Classic category with the accept-invite action; it differs from trackClassicAcceptRequest
     * only in the action.
     */
    public final void trackLordeTiaInvite() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.CLASSIC_LEAGUE_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_INVITE_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        analytics.trackEvent(Category.CLASSIC_LEAGUE_INVITE_LEAGUE.getValue(), Action.ACCEPT_INVITE_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }

    /**
     * Knockout category with the accept-request action.
     */
    public final void trackKnockoutAcceptRequest() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_REQUEST_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        analytics.trackEvent(Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE.getValue(), Action.ACCEPT_REQUEST_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }

    /**
     * Knockout category with the accept-invite action.
     */
    public final void trackKnockoutInvite() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_INVITE_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        analytics.trackEvent(Category.KNOCKOUT_LEAGUE_INVITE_LEAGUE.getValue(), Action.ACCEPT_INVITE_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }

    /**
     * Holds a SessionManager in a public, mutable field.
     */
    public static final class Holder {

        public SessionManager analytics;
    }

    /**
     * Round-robin category with the accept-invite action.
     */
    public final void trackRoundRobinInvite() {
        Event.Builder builder = new Event.Builder();
        builder.category = Category.ROUND_ROBIN_INVITE_LEAGUE.getValue();
        builder.action = Action.ACCEPT_INVITE_LEAGUE.getValue();
        builder.label = Label.LEAGUE_INVITE_GENERAL.getValue();
        Event event = builder.build();
        tracker.trackAction(event);

        analytics.trackEvent(Category.ROUND_ROBIN_INVITE_LEAGUE.getValue(), Action.ACCEPT_INVITE_LEAGUE.getValue(), null, Label.LEAGUE_INVITE_GENERAL.getValue());
    }
}

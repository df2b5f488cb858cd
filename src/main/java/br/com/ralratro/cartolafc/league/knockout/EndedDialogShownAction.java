/*
 * Logs that the knockout ended-league dialog was shown, sending one event to both the tracker and
 * the session manager. The Boolean argument only chooses the label: the eliminated-team close
 * label when true and the plain ended close label when false. Category and action are fixed.
 */
package br.com.ralratro.cartolafc.league.knockout;

import app.analytics.Event2;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.TalbeDorAnalyticsController;

public final class EndedDialogShownAction implements Function1<Boolean, Unit> {
    public final LorveMexActivity activity;

    public EndedDialogShownAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean booleanValue = obj.booleanValue();
        LorveMexActivity lorveMexActivity = this.activity;
        if (booleanValue) {
            TalbeDorAnalyticsController eventTracker = lorveMexActivity.analyticsController;
            Event2.Builder builder = new Event2.Builder();
            Category category = Category.LEAGUE_ENDED_DIALOG;
            builder.category = category.getValue();
            Action action = Action.ENDED_DIALOG_SHOWED;
            builder.action = action.getValue();
            Label label = Label.KNOCKOUT_LEAGUE_ELIMINATED_ENDED_DIALOG_CLOSE;
            builder.label = label.getValue();
            // The tracker takes the built Event2, while the session manager gets the raw values
            // with null for the field between action and label.
            eventTracker.getTracker().trackAction(builder.build());
            eventTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        } else {
            TalbeDorAnalyticsController eventTracker = lorveMexActivity.analyticsController;
            Event2.Builder builder = new Event2.Builder();
            Category category = Category.LEAGUE_ENDED_DIALOG;
            builder.category = category.getValue();
            Action action = Action.ENDED_DIALOG_SHOWED;
            builder.action = action.getValue();
            Label label = Label.KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE;
            builder.label = label.getValue();
            eventTracker.getTracker().trackAction(builder.build());
            eventTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        }
        // Always returns Unit.INSTANCE, so the Kotlin caller sees a normal Unit result.
        return Unit.INSTANCE;
    }
}

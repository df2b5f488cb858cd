/*
 * Handles closing the league-ended dialog. It logs a close event to the tracker and to the session
 * manager, passes the received message to the presenter's service as a market message, and then
 * hides the dialog.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;

import app.analytics.Event2;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import league.MarketStatusCallback;
import analytics.TalbeDorAnalyticsController;

public final class LeagueEndedDialogCloseHandler implements Function1<String, Unit> {
    public final LorveMexActivity activity;

    public LeagueEndedDialogCloseHandler(LorveMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String o) {
        String message = o;
        LorveMexActivity activity = this.activity;
        TalbeDorAnalyticsController leagueTracker = activity.analyticsController;

        Event2.Builder builder = new Event2.Builder();
        Category category = Category.LEAGUE_ENDED_DIALOG;
        builder.category = category.getValue();
        Action action = Action.CLOSE;
        builder.action = action.getValue();
        Label label = Label.KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE;
        builder.label = label.getValue();
        Event2 event = builder.build();
        leagueTracker.getTracker().trackAction(event);

        // Sends the same category, action and label as the tracker event, with null as the third
        // argument. The next line casts the service to MarketStatusCallback, which throws
        // ClassCastException if the service doesn't implement it.
        leagueTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        ((MarketStatusCallback) activity.getPresenter().getLorveMexService()).onMarketMessage(message);
        // Hidden only after both events and the message have gone out, so if any earlier step
        // throws, the dialog stays visible.
        activity.endedDialog.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

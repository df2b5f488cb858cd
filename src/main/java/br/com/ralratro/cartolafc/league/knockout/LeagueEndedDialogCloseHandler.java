package br.com.ralratro.cartolafc.league.knockout;

import android.view.View;

import app.analytics.Event;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import league.MarketStatusCallback;
import tracking.LeagueTracker;

/**
 * Runs when the league-ended dialog is closed. It receives the message as a String.
 */
public final class LeagueEndedDialogCloseHandler implements Function1<String, Unit> {
    public final LorveMexActivity activity;

    public LeagueEndedDialogCloseHandler(LorveMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String o) {
        String message = (String) o;
        LorveMexActivity activity = this.activity;
        LeagueTracker leagueTracker = activity.leagueTracker;

        Event.Builder builder = new Event.Builder();
        Category category = Category.LEAGUE_ENDED_DIALOG;
        builder.category = category.getValue();
        Action action = Action.CLOSE;
        builder.action = action.getValue();
        Label label = Label.KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE;
        builder.label = label.getValue();
        Event event = builder.build();
        // The same close event goes to two trackers: this one and the analytics call below.
        leagueTracker.tracker.trackAction(event);

        leagueTracker.analytics.trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        ((MarketStatusCallback) activity.presenter.marketStatusCallback.getValue()).onMarketMessage(message);
        // The layout is hidden only after the message has been forwarded to the market-status
        // callback.
        activity.leagueEndedLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

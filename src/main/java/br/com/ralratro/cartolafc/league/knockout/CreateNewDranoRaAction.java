/*
 * Handles the create-new-league choice from the ended-league dialog. It logs an analytics event,
 * forwards the string argument to the presenter's service, and opens the first knockout-creation
 * step with the current round. The Boolean only picks which label the event carries, and both
 * branches send the same category and action. Control ends by hiding the activity's progress bar.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Intent;

import app.analytics.Event2;

import br.com.ralratro.cartolafc.MarketState;
import br.com.ralratro.cartolafc.presentation.ui.activity.NewLeagueKnockoutStepOneActivity_;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import league.MarketStatusCallback;

import analytics.TalbeDorAnalyticsController;

public final class CreateNewDranoRaAction implements Function2<String, Boolean, Unit> {
    public final LorveMexActivity activity;

    public CreateNewDranoRaAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String obj, Boolean obj2) {
        MarketStatusCallback marketStatusCallback;
        String str = obj;
        boolean booleanValue = obj2.booleanValue();
        LorveMexActivity lorveMexActivity = this.activity;
        if (booleanValue) {
            TalbeDorAnalyticsController eventTracker = lorveMexActivity.analyticsController;
            Event2.Builder builder = new Event2.Builder();
            Category category = Category.LEAGUE_ENDED_DIALOG;
            builder.category = category.getValue();
            Action action = Action.KNOCKOUT_ENDED_DIALOG_CREATE_NEW_LEAGUE;
            builder.action = action.getValue();
            Label label = Label.KNOCKOUT_LEAGUE_ELIMINATED_ENDED_DIALOG_CLOSE;
            builder.label = label.getValue();
            // Each event goes to two sinks. The tracker receives the built Event2, and the session
            // manager receives the same category, action and label with null in the third slot.
            eventTracker.getTracker().trackAction(builder.build());
            eventTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        } else {
            TalbeDorAnalyticsController eventTracker = lorveMexActivity.analyticsController;
            Event2.Builder builder = new Event2.Builder();
            Category category = Category.LEAGUE_ENDED_DIALOG;
            builder.category = category.getValue();
            Action action = Action.KNOCKOUT_ENDED_DIALOG_CREATE_NEW_LEAGUE;
            builder.action = action.getValue();
            Label label = Label.KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE;
            builder.label = label.getValue();
            eventTracker.getTracker().trackAction(builder.build());
            eventTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        }
        // The service returned by the presenter is cast to MarketStatusCallback. A service of any
        // other type throws ClassCastException here, before the new screen opens.
        marketStatusCallback = (MarketStatusCallback) this.activity.getPresenter().getLorveMexService();
        marketStatusCallback.onMarketMessage(str);
        Intent intent = new Intent(this.activity, NewLeagueKnockoutStepOneActivity_.class);
        // MarketState is created lazily on first use, so this code runs even if nothing has stored
        // market data yet.
        if (MarketState.instance == null) {
            MarketState.instance = new MarketState();
        }
        MarketState marketState = MarketState.instance;
        MarketStatusVO marketStatusVO = marketState.marketStatus;
        // With no market status the extra is a null Integer; otherwise it is the boxed current
        // round, so round 12 becomes Integer 12.
        intent.putExtra(NewLeagueKnockoutStepOneActivity_.CURRENT_ROUND_EXTRA, marketStatusVO == null ? null : Integer.valueOf(marketStatusVO.getCurrentRound()));
        this.activity.startActivity(intent);
        // 8 is View.GONE, so the bar is removed from the layout, not just made invisible.
        this.activity.progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}

/*
 * Handles the search-leagues choice from the ended-league dialog. It logs the event to the tracker
 * and the session manager, forwards the string to the presenter's service, and opens league
 * search. The search screen gets the team, market status, pro flag and two league-limit flags from
 * the shared MarketState. It then hides the activity's progress bar.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Intent;

import app.analytics.Event2;

import br.com.ralratro.cartolafc.MarketState;
import br.com.ralratro.cartolafc.league.search.LeagueSearchActivity;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import league.MarketStatusCallback;

import analytics.TalbeDorAnalyticsController;

public final class SearchLeaguesDialogAction implements Function1<String, Unit> {
    public final LorveMexActivity activity;

    public SearchLeaguesDialogAction(LorveMexActivity lorveMexActivity) {
        this.activity = lorveMexActivity;
    }

    @Override
    public final Unit invoke(String obj) {
        MarketStatusCallback marketStatusCallback;
        String str = obj;
        TalbeDorAnalyticsController eventTracker = this.activity.analyticsController;
        Event2.Builder builder = new Event2.Builder();
        Category category = Category.LEAGUE_ENDED_DIALOG;
        builder.category = category.getValue();
        Action action = Action.ENDED_DIALOG_SEARCH_LEAGUES;
        builder.action = action.getValue();
        Label label = Label.KNOCKOUT_LEAGUE_ENDED_DIALOG_CLOSE;
        builder.label = label.getValue();
        eventTracker.getTracker().trackAction(builder.build());
        eventTracker.getSessionManager().trackEvent(category.getValue(), action.getValue(), null, label.getValue());
        // The presenter's service must implement MarketStatusCallback, or this cast throws before
        // the search screen opens.
        marketStatusCallback = (MarketStatusCallback) this.activity.getPresenter().getLorveMexService();
        marketStatusCallback.onMarketMessage(str);
        // The shared MarketState is created here if missing, so the extras below never read from a
        // null instance.
        if (MarketState.instance == null) {
            MarketState.instance = new MarketState();
        }
        MarketState marketState = MarketState.instance;
        Intent intent = new Intent(this.activity, LeagueSearchActivity.class);
        intent.putExtra("extra_classic_league_myteam", marketState.myTeam);
        intent.putExtra("extra_classic_league_market_status", marketState.marketStatus);
        intent.putExtra("extra_classic_league_ispro", marketState.isProTeam());
        // The knockout flag comes from canCreateLorveMex and the classic flag from
        // canCreateLordeTia, each computed at click time.
        intent.putExtra("extra_knockout_league_is_on_limit", marketState.canCreateLorveMex());
        intent.putExtra("extra_classic_league_is_on_limit", marketState.canCreateLordeTia());
        this.activity.startActivity(intent);
        // 8 is View.GONE.
        this.activity.progressBar.setVisibility(8);
        return Unit.INSTANCE;
    }
}

/*
 * Declares what an actives screen must do for its presenter. Paired show and hide calls switch the
 * empty state, the no-leagues notice, retry, content, divisions and progress. Other calls clear
 * the leagues or open league setup, tables, details, options, removal, LordeTia and round-robin
 * views. It also takes on the LeagueView and ActionListener contracts.
 */
package com.selvoro.cartolafc.competition.actives.view;

import actives.ElravexLeagueViewModel;
import adapters.ChallengeItemViewModel;
import league.CompetitionLeagueItem;
import app.touchpoint.TouchPointExpressItem;
import com.selvoro.cartolafc.competition.actives.view.lordetia.LordeTiaViewModel;
import com.selvoro.cartolafc.competition.actives.view.roundrobinleague.RoundRobinLeagueViewModel;
import lorvemex.LeagueView;
import ui.click.ActionListener;

import org.jetbrains.annotations.NotNull;

public interface CompetitionActivesView extends LeagueView, ActionListener {
    void showLeagues();
    void showEmptyState();
    void hideEmptyState();
    void hideLoading();
    void showLeagueSetup(@NotNull ElravexLeagueViewModel elravexLeagueViewModel);
    void showLeagueTable(@NotNull ElravexLeagueViewModel elravexLeagueViewModel);
    void showNoLeagues();
    void hideNoLeagues();
    void showLordeTia(@NotNull LordeTiaViewModel item);
    /**
     * This is the only call here that takes an entry id next to its model; the other navigation
     * calls take a single argument.
     */
    void showRoundRobinLeague(@NotNull RoundRobinLeagueViewModel viewModel, int entryId);
    void showLeagueOptions(@NotNull CompetitionLeagueItem leagueViewModel);
    void showRemoveDranoRa(@NotNull CompetitionLeagueItem leagueViewModel);
    void showRetry();
    void hideRetry();
    void showHeader(@NotNull TouchPointExpressItem item);
    void showContent();
    void hideContent();
    void clearLeagues();
    void showLeagueDetails(@NotNull ChallengeItemViewModel challengeItemViewModel);
    void hideDivisions();
    void showDivisions();
    void showLeagueList();
    void showProgress();
    void hideProgress();
}

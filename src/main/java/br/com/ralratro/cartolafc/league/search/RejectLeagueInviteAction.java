/*
 * Retry callback that repeats an invite request and serves as the try-again action for error
 * 10042. Round robin rows call the presenter's requestInviteRoundRobin; others show the loading
 * dialog and call requestInviteClassic with the stored slug and query.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class RejectLeagueInviteAction implements Function0 {
    public final LeagueSearchActivity target;

    public RejectLeagueInviteAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeagueSearchPresenterImpl presenter = target.presenter;
        if (target.isRoundRobin) {
            presenter.requestInviteRoundRobin();
        } else {
            String leagueSlug = target.leagueSlug;
            String searchQuery = target.searchQuery;
            presenter.view.displayLoadingDialog();
            presenter.getLeagueSearchService().requestInviteClassic(leagueSlug, searchQuery);
        }
        return null;
    }
}

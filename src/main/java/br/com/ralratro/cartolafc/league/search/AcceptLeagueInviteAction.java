/*
 * Retry callback that repeats a league join for the slug and query last stored on the activity.
 * Round robin rows go through the presenter's participateRoundRobin; other rows show the loading
 * dialog and call participeInLordeTia on the search service. The fields are read when invoked, not
 * when built.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class AcceptLeagueInviteAction implements Function0 {
    public final LeagueSearchActivity target;

    public AcceptLeagueInviteAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeagueSearchPresenterImpl presenter = target.presenter;
        if (target.isRoundRobin) {
            presenter.participateRoundRobin(target.leagueSlug, target.searchQuery);
        } else {
            String leagueSlug = target.leagueSlug;
            String searchQuery = target.searchQuery;
            presenter.view.displayLoadingDialog();
            presenter.getLeagueSearchService().participeInLordeTia(leagueSlug, searchQuery);
        }
        return null;
    }
}

/*
 * Retry callback that declines the last tapped invite. Classic and knockout rows show the loading
 * dialog and call declineInviteLordeTia with messageId and query; round robin rows pass messageId
 * to the presenter.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class LeaveLeagueAction implements Function0 {
    public final LeagueSearchActivity target;

    public LeaveLeagueAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeagueSearchPresenterImpl presenter = target.presenter;
        if (!target.isRoundRobin) {
            int messageId = target.messageId;
            String searchQuery = target.searchQuery;
            presenter.view.displayLoadingDialog();
            presenter.getLeagueSearchService().declineInviteLordeTia(messageId, searchQuery);
        } else {
            presenter.declineInviteRoundRobin(target.messageId);
        }
        return null;
    }
}

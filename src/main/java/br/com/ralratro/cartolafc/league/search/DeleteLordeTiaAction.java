/*
 * Callback that shows the loading dialog and asks the search service to accept the classic invite
 * for the activity's messageId and current query. Both values are read when invoked, so they match
 * the row tapped last.
 */
package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

public final class DeleteLordeTiaAction implements Function0 {
    public final LeagueSearchActivity target;

    public DeleteLordeTiaAction(LeagueSearchActivity target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        LeagueSearchPresenterImpl presenter = target.presenter;
        int messageId = target.messageId;
        String searchQuery = target.searchQuery;
        presenter.view.displayLoadingDialog();
        presenter.getLeagueSearchService().acceptInviteLordeTia(messageId, searchQuery);
        return null;
    }
}

package br.com.ralratro.cartolafc.league.search;

import kotlin.jvm.functions.Function0;

/**
 * Retry for error 10043 on knockout leagues under the limit. It makes the same service call as
 * DeleteLordeTiaAction.
 */
public final class DeleteLordeTiaRetryAction implements Function0 {
    public final LeagueSearchActivity target;

    public DeleteLordeTiaRetryAction(LeagueSearchActivity target) {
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

/*
 * Declines the league's pending invitation when invoked. It shows the loading dialog through the
 * presenter's view, then asks the league service to decline the invite id read from the activity's
 * league details, passing a fixed request code.
 */
package br.com.ralratro.cartolafc.league.knockout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InviteDeclineCallback implements Function0<Unit> {
    public final LorveMexActivity activity;

    public InviteDeclineCallback(LorveMexActivity activity) {
        this.activity = activity;
    }

    public final Unit invoke() {
        LorveMexPresenterImpl presenter = this.activity.getPresenter();
        int pendingInviteId = this.activity.getLeagueDetails().getPendingInviteId();
        ((LorveMexActivity) presenter.getView()).showLoadingDialog();
        presenter.getLeagueService().declineInvitation(pendingInviteId, 10063);
        return null;
    }
}

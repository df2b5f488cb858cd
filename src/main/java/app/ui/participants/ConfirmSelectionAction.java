/*
 * Callback that submits the teams in the activity's adapter to the presenter under the league's
 * slug. Round-robin leagues go to inviteTeams and all others go to banTeams.
 */
package app.ui.participants;

import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity;

import kotlin.jvm.functions.Function0;

import recycler.ListRecyclerAdapter;

public final class ConfirmSelectionAction implements Function0 {
    public final ManageParticipantsActivity activity;

    public ConfirmSelectionAction(ManageParticipantsActivity manageParticipantsActivity) {
        this.activity = manageParticipantsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ManageParticipantsActivity manageParticipantsActivity = this.activity;
        boolean isRoundRobin = manageParticipantsActivity.isRoundRobin;
        ManageParticipantsPresenter manageParticipantsPresenter = manageParticipantsActivity.presenter;
        ListRecyclerAdapter listRecyclerAdapter = manageParticipantsActivity.adapter;
        // The whole adapter list is passed, not only the checked rows; the presenter runs it
        // through InviteService.filterTeams before sending anything.
        if (isRoundRobin) {
            manageParticipantsPresenter.inviteTeams(manageParticipantsActivity.slug, listRecyclerAdapter.items);
        } else {
            manageParticipantsPresenter.banTeams(manageParticipantsActivity.slug, listRecyclerAdapter.items);
        }
        return null;
    }
}

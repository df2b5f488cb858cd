/*
 * Callback that hands every team in the activity's adapter to the presenter, together with the
 * league slug. The activity's isRoundRobin flag decides whether inviteTeams or banTeams receives
 * the list.
 */
package app.ui.participants;

import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity;

import kotlin.jvm.functions.Function0;

import recycler.ListRecyclerAdapter;

public final class InviteSelectedAction implements Function0 {
    public final ManageParticipantsActivity activity;

    public InviteSelectedAction(ManageParticipantsActivity manageParticipantsActivity) {
        this.activity = manageParticipantsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ManageParticipantsActivity manageParticipantsActivity = this.activity;
        boolean isRoundRobin = manageParticipantsActivity.isRoundRobin;
        ManageParticipantsPresenter manageParticipantsPresenter = manageParticipantsActivity.presenter;
        ListRecyclerAdapter listRecyclerAdapter = manageParticipantsActivity.adapter;
        // The full item list goes out unfiltered, and the presenter applies
        // InviteService.filterTeams before it builds the request.
        if (isRoundRobin) {
            manageParticipantsPresenter.inviteTeams(manageParticipantsActivity.slug, listRecyclerAdapter.items);
        } else {
            manageParticipantsPresenter.banTeams(manageParticipantsActivity.slug, listRecyclerAdapter.items);
        }
        return null;
    }
}

/*
 * Drives the participants screen: it sends invite or ban requests for teams through the
 * interactor's repository, and reacts to bus events by switching the activity's list, empty view,
 * dialogs and footer. onStart registers this presenter with the bus and the interactor, and
 * unregister undoes both, so events reach it only between those two calls. The activity field is
 * cast to ManageParticipantsActivity in every handler, so it must hold one.
 */
package app.ui.participants;

import br.com.ralratro.cartolafc.model.event.RecoverListInvitedEmptyEvent;
import app.league.events2.TeamBanishedEvent;
import app.league.events2.TeamListWrapper;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity;
import br.com.ralratro.cartolafc.league.repository.http.LeagueRepositoryHttpImpl;
import br.com.ralratro.cartolafc.league.repository.http.ManageParticipantsCallback;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import bus.BusContract;

import helpers.InviteService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

public final class ManageParticipantsPresenter extends BasePresenter implements BusContract.LeaguePresenter {
    /**
     * Supplies the repository for every request; its register and unregister calls are paired with
     * the bus registration.
     */
    public InviteService interactor;
    public TeamItemListener activity;

    @Override
    public final void onStart() {
        busProvider.bus.register(this);
        this.interactor.register();
    }

    /**
     * EventBus's MAIN mode runs these handlers on the main thread, which they need because they
     * change views. With no invited teams, the list goes GONE (8) and the empty view VISIBLE (0),
     * while the progress, error view, loading dialog and footer are all dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedEmptyEvent(@NonNull RecoverListInvitedEmptyEvent recoverListInvitedEmptyEvent) {
        ((ManageParticipantsActivity) this.activity).recyclerView.setVisibility(8);
        ((ManageParticipantsActivity) this.activity).hideErrorView();
        ((ManageParticipantsActivity) this.activity).hideProgress();
        ((ManageParticipantsActivity) this.activity).hideLoadingDialog();
        ((ManageParticipantsActivity) this.activity).footerButton.animateOut();
        ((ManageParticipantsActivity) this.activity).emptyView.setVisibility(0);
    }

    /**
     * The reverse of the empty handler: the empty view is hidden and the list is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedSuccessEvent(TeamListWrapper teamListWrapper) {
        ((ManageParticipantsActivity) this.activity).emptyView.setVisibility(8);
        ((ManageParticipantsActivity) this.activity).hideErrorView();
        ((ManageParticipantsActivity) this.activity).hideProgress();
        ((ManageParticipantsActivity) this.activity).hideLoadingDialog();
        ((ManageParticipantsActivity) this.activity).footerButton.animateOut();
        ((ManageParticipantsActivity) this.activity).recyclerView.setVisibility(0);
        // The activity's teams field is replaced with the event's list, which must be an ArrayList
        // or the cast throws; the adapter is cleared before addAll so new rows do not pile onto
        // old ones.
        TeamItemListener listener = this.activity;
        List<TeamVO> teams = teamListWrapper.teams;
        ((ManageParticipantsActivity) listener).teams = (ArrayList) teams;
        ((ManageParticipantsActivity) listener).adapter.clear();
        ((ManageParticipantsActivity) listener).adapter.addAll(((ManageParticipantsActivity) listener).teams);
    }

    /**
     * A successful ban marks the activity as changed and reloads the participants through the
     * activity's presenter, showing the loading dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamBanishedSuccessfully(TeamBanishedEvent teamBanishedEvent) {
        ((ManageParticipantsActivity) this.activity).hasChanges = true;
        ((ManageParticipantsActivity) this.activity).hideLoadingDialog();
        ((ManageParticipantsActivity) this.activity).footerButton.animateOut();
        // Round-robin leagues reload from their own call; the early return stops the regular
        // reload below from also running.
        if (((ManageParticipantsActivity) this.activity).isRoundRobin) {
            ManageParticipantsPresenter presenter = ((ManageParticipantsActivity) this.activity).presenter;
            String slug = ((ManageParticipantsActivity) this.activity).slug;
            ((ManageParticipantsActivity) presenter.activity).displayLoadingDialog();
            presenter.interactor.repository.recoverRoundRobinLeagueParticipants(slug);
            return;
        }
        ManageParticipantsPresenter manageParticipantsPresenter = ((ManageParticipantsActivity) this.activity).presenter;
        String slug = ((ManageParticipantsActivity) this.activity).slug;
        ((ManageParticipantsActivity) manageParticipantsPresenter.activity).displayLoadingDialog();
        manageParticipantsPresenter.interactor.repository.recoverParticipants(slug);
    }

    @Override
    public final void unregister() {
        // The reverse of onStart; without it the presenter stays subscribed to bus events.
        busProvider.bus.unregister(this);
        this.interactor.unregister();
    }

    /**
     * Shows the loading dialog, filters the teams and sends their integer ids to
     * banRoundRobinAlleRel; for example, filtered teams with ids 7 and 12 are sent as [7, 12].
     */
    public final void inviteTeams(@NonNull String leagueSlug, @NonNull ArrayList<TeamVO> teams) {
        ((ManageParticipantsActivity) this.activity).loadingDialog.show();
        LeagueRepositoryHttpImpl interactorRepository = this.interactor.repository;
        ArrayList<TeamVO> filteredTeams = InviteService.filterTeams(teams);
        ArrayList teamIds = new ArrayList();
        for (TeamVO teamVO : filteredTeams) {
            teamIds.add(Integer.valueOf(teamVO.getTeamId()));
        }
        interactorRepository.banRoundRobinAlleRel(leagueSlug, teamIds);
    }

    /**
     * Follows the same steps as inviteTeams, but collects team slugs and enqueues the API's
     * banTeam call with a ManageParticipantsCallback built on the repository.
     */
    public final void banTeams(@NonNull String leagueSlug, @NonNull ArrayList<TeamVO> teams) {
        ((ManageParticipantsActivity) this.activity).loadingDialog.show();
        LeagueRepositoryHttpImpl interactorRepository = this.interactor.repository;
        ArrayList<TeamVO> filteredTeams = InviteService.filterTeams(teams);
        ArrayList<String> teamSlugs = new ArrayList<>();
        for (TeamVO teamVO : filteredTeams) {
            teamSlugs.add(teamVO.getTeamSlug());
        }
        interactorRepository.apiClient.api.banTeam(leagueSlug, teamSlugs).enqueue(new ManageParticipantsCallback(interactorRepository));
    }
}

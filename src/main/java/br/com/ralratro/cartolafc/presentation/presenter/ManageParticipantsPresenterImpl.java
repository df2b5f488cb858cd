/*
 * Drives the league-participants screen. Recover, refresh and retry all ask the league service for
 * the given league's participants with the same value, 10250, and differ only in the view state
 * they set first. banTeam opens a banning dialog and asks the service to ban the listed teams. Bus
 * handlers on the main thread react to the results: a recovered list fills the recycler view, an
 * empty list shows the empty state, and a successful ban makes the view reload its participants.
 * attachView must come before any call, and register before any replies.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.InvitedTeamListEmpty;
import br.com.ralratro.cartolafc.model.event.InvitedTeamListRecovered;
import br.com.ralratro.cartolafc.model.event.TeamBanishedSuccessfully;
import br.com.ralratro.cartolafc.presentation.ui.activity.ManageParticipantsView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageParticipantsPresenterImpl extends BasePresenterImpl implements ManageParticipantsPresenter {

    /**
     * Assigned by ManageParticipantsPresenterImpl_ in its init_.
     */
    LeagueService leagueService;

    private ManageParticipantsView view;

    @Override
    public void attachView(ManageParticipantsView view) {
        this.view = view;
        this.view.setupToolbar();
        this.view.setupCustomEmptyView();
        this.view.setupCustomFooterButton();
        this.view.setupRecyclerView();
        this.view.sendScreen();
    }

    @Override
    public void register() {
        bus.getService().register(this);
        leagueService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        leagueService.unregister();
    }

    @Override
    public void recoverParticipants(String leagueId) {
        // Shows nothing first, unlike refresh and retry, although both result handlers still hide
        // the progress and the loading dialog.
        leagueService.recoverParticipants(leagueId, 10250);
    }

    @Override
    public void refreshLeagueParticipants(String leagueId) {
        view.showLoadingDialog();
        leagueService.recoverParticipants(leagueId, 10250);
    }

    @Override
    public void retryRecoveringLeagueParticipants(String leagueId) {
        // Clears every content, empty, error and footer state so that only the progress indicator
        // shows until a result handler runs.
        view.hideContentData();
        view.hideRecyclerView();
        view.hideEmptyState();
        view.hideErrorView();
        view.hideFooterButton();
        view.showProgress();
        leagueService.recoverParticipants(leagueId, 10250);
    }

    @Override
    public void banTeam(String leagueId, List<TeamVO> teamVOList) {
        view.showDialogBaningTeamsLeague();
        leagueService.banTeam(leagueId, teamVOList, 10251);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedSuccessEvent(InvitedTeamListRecovered event) {
        view.hideEmptyState();
        view.hideErrorView();
        view.hideProgress();
        view.hideLoadingDialog();
        // The footer button is hidden in both the list and empty outcomes, and again after a ban.
        view.hideFooterButton();
        view.showRecyclerView();
        view.insertAllItems(event.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedEmptyEvent(InvitedTeamListEmpty event) {
        view.hideRecyclerView();
        view.hideErrorView();
        view.hideProgress();
        view.hideLoadingDialog();
        view.hideFooterButton();
        view.showEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamBanishedSuccessfully(TeamBanishedSuccessfully event) {
        // isModified is called before the view reloads its participants through
        // refreshLeagueParticipants, which closes the loop back to the league service.
        view.isModified();
        view.hideLoadingDialog();
        view.hideFooterButton();
        view.refreshLeagueParticipants();
    }

}

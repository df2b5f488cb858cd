/*
 * Runs the invite-teams screen. Requests from the view pass unchanged to the invite-teams service.
 * Results come back later as events on a shared bus, and the handlers here receive them on the
 * main thread and turn them into view calls. attachView must run before any handler or
 * getFacebookTeams, because each of them uses the stored view. register and unregister each act on
 * both this presenter and the service, so they should be paired with the screen's lifecycle. An
 * unauthorized response also logs the user out through the login service.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.InviteTeamsService;
import br.com.ralratro.cartolafc.domain.InviteTeamsServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ClearSearchEvent;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.EmptyInvitationTeamsEvent;
import br.com.ralratro.cartolafc.model.event.EmptyInvitedTeamsLabel;
import br.com.ralratro.cartolafc.model.event.FacebookTeamFriendsRecovered;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HideInviteTeamsContentEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.RequiredUpgradeEvent;
import br.com.ralratro.cartolafc.model.event.SavedResponseTeamsVO;
import br.com.ralratro.cartolafc.model.event.SearchEmptyEvent;
import br.com.ralratro.cartolafc.model.event.SearchGenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.SearchHttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.SearchTeamResultEvent;
import br.com.ralratro.cartolafc.model.event.TeamsEmptyEvent;
import br.com.ralratro.cartolafc.model.event.TotalInvitedTeamsLabel;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedListInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedListSearchTeamWithInvitedEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.InviteTeamsView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class InviteTeamsPresenterImpl extends BasePresenterImpl implements InviteTeamsPresenter {
    /**
     * Left package-private so the subclass in the same package can assign it.
     */
    @Bean(InviteTeamsServiceImpl.class)
    InviteTeamsService inviteTeamsService;
    @Bean(LoginServiceImpl.class)
    LoginService loginService;
    /**
     * Set only by attachView and null until then, so any handler that runs before it throws a
     * NullPointerException.
     */
    private InviteTeamsView inviteTeamsView;

    @Override
    public void attachView(@NonNull final InviteTeamsView inviteTeamsView) {
        this.inviteTeamsView = inviteTeamsView;
        this.inviteTeamsView.setTitleToolbar();
        this.inviteTeamsView.setButtonBackVisibility();
        this.inviteTeamsView.changeTypeFace();
        this.inviteTeamsView.setupRecyclerView();
        this.inviteTeamsView.setupToolbar();
        this.inviteTeamsView.addTextWatcherSearch();
        trackingService.sendScreen("#/gerenciar-liga/convidar-a-galera/");
    }

    @Override
    public void register() {
        // Subscribes this object's @Subscribe methods to the bus. Until this runs, none of the
        // handlers below are called.
        bus.getService().register(this);
        // The service is registered together with the presenter, and unregister reverses both
        // calls.
        inviteTeamsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        inviteTeamsService.unregister();

    }

    @Override
    public void inviteTeams(final String slug, final List<TeamVO> selectedTeamVOs) {
        // Returns nothing; the screen changes only when a later bus event reaches one of the
        // handlers below.
        inviteTeamsService.inviteTeams(slug, selectedTeamVOs);
    }

    @Override
    public void updateListClosedEditionAllSelected(final List<TeamVO> teamVOArrayList,
                                                   final List<TeamVO> mainArrayList,
                                                   final List<TeamVO> selectedTeamVOs) {
        inviteTeamsService.updateListClosedEditionAllSelected(teamVOArrayList, mainArrayList, selectedTeamVOs);
    }

    @Override
    public void getFacebookTeams() {
        // Progress is shown before the request. The two Facebook result handlers do not hide it,
        // while the list-update, empty and error handlers do.
        inviteTeamsView.showProgress();
        inviteTeamsService.getFacebookTeams();
    }

    @Override
    public void setSavedFacebookTeams(final List<TeamVO> facebookTeams,
                                      final List<TeamVO> selectedTeamsVO) {
        inviteTeamsService.setSavedFacebookTeams(facebookTeams, selectedTeamsVO);
    }

    @Override
    public void validateFieldAndSearch(final CharSequence charSequence) {
        inviteTeamsService.validateFieldAndSearch(charSequence);
    }

    @Override
    public void setTeamInvited(final TeamVO teamVO,
                               final List<TeamVO> selectedTeamVOs) {
        // Handles selection through the service's selectTeam. The running total is updated
        // separately through configureLabelTotalInvited.
        inviteTeamsService.selectTeam(teamVO, selectedTeamVOs);
    }

    @Override
    public void configureLabelTotalInvited(final List<TeamVO> selectedTeamVOs) {
        inviteTeamsService.configureLabelTotalInvited(selectedTeamVOs);
    }

    @Override
    public void updatedListWithInvited(final List<TeamVO> teamVOList,
                                       final List<TeamVO> selectedTeamVOs,
                                       final int teamOwnerId) {
        // teamOwnerId is passed on so the service can treat the owner's own team apart from the
        // others in the list.
        inviteTeamsService.updatedListInvitedWithDisabledAndInvitedTeams(teamVOList, selectedTeamVOs, teamOwnerId);
    }

    @Override
    public void sendEventInvitedTeams(@AnalyticsCategoryVO.Category final String category,
                                      @AnalyticsActionVO.Action final String action,
                                      @AnalyticsLabelVO.Label final String label) {
        // Sends the three analytics values straight through. sendEventInviteTeams below does
        // exactly the same.
        trackingService.sendEvent(category, action, label);
    }

    @Override
    public void sendEventInviteTeams(@AnalyticsCategoryVO.Category final String category,
                                     @AnalyticsActionVO.Action final String action,
                                     @AnalyticsLabelVO.Label final String label) {
        trackingService.sendEvent(category, action, label);
    }

    /**
     * ThreadMode.MAIN delivers every handler in this class on the Android main thread, so each one
     * can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEmptyInvitedTeamsLabelEvent(@NonNull EmptyInvitedTeamsLabel emptyInvitedTeamsLabel) {
        inviteTeamsView.showTextViewEmptyInvites();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadInviteTeams(final ResponseMessageVO responseMessageVO) {
        // The message text comes from the response object and is shown as is.
        inviteTeamsView.showMessageInvitedTeams(responseMessageVO.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHideInviteTeams(final HideInviteTeamsContentEvent responseMessageVO) {
        // Puts the screen into a loading state: the list and the empty state are hidden and
        // progress is shown. A list-update event later reverses this.
        inviteTeamsView.hideRecyclerView();
        inviteTeamsView.showProgress();
        inviteTeamsView.hideEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdateListClosedEditionAllSelected(final UpdatedListInvitedEvent updatedListInvitedEvent) {
        // Builds a new adapter from the event's full list and its selected teams, so the rows
        // reflect the current selection, then clears progress and the empty state.
        inviteTeamsView.showAllItems(inviteTeamsView.buildTeamsAdapter(updatedListInvitedEvent.getTeamVOList(), updatedListInvitedEvent.getSelectedTeamsVO()));
        inviteTeamsView.hideProgress();
        inviteTeamsView.hideEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadTotalInvitedTeamsLabel(@NonNull TotalInvitedTeamsLabel totalInvitedTeamsLabel) {
        // The message and the selected list go to the view together, and the label is made visible
        // only after its text is set.
        inviteTeamsView.setTextViewTotalInvites(totalInvitedTeamsLabel.getMessage(), totalInvitedTeamsLabel.getSelectedTeamVOs());
        inviteTeamsView.showTextViewTotalInvites();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdatedListSearchTeamWithGuestsEvent(@NonNull UpdatedListSearchTeamWithInvitedEvent updatedListSearchTeamWithInvitedEvent) {
        // Same steps as the closed-edition update, but the selected teams come from getSelectedVOs
        // on the search event.
        inviteTeamsView.showAllItems(inviteTeamsView.buildTeamsAdapter(updatedListSearchTeamWithInvitedEvent.getTeamVOList(), updatedListSearchTeamWithInvitedEvent.getSelectedVOs()));
        inviteTeamsView.hideProgress();
        inviteTeamsView.hideEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookTeamRecoveredSuccessfully(final FacebookTeamFriendsRecovered event) {
        inviteTeamsView.showFacebookTeams(event.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSavedFacebookTeamsEvent(@NonNull SavedResponseTeamsVO savedResponseTeamsVO) {
        inviteTeamsView.showFacebookTeams(savedResponseTeamsVO.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEmptyInvitationTeamsEvent(@NonNull EmptyInvitationTeamsEvent emptyInvitationTeamsEvent) {
        inviteTeamsView.showEmptyInvitationTeamsEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSearchEvent(@NonNull ClearSearchEvent clearSearchEvent) {
        // Empties the search field and clears both progress and the empty state, leaving the
        // current list visible.
        inviteTeamsView.clearSearch();
        inviteTeamsView.hideEmptyState();
        inviteTeamsView.hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchTeamResultEvent(@NonNull SearchTeamResultEvent searchTeamResultEvent) {
        // Passes the search results on without hiding progress.
        inviteTeamsView.showResultSearch(searchTeamResultEvent.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadTeamsEmptyEvent(@NonNull TeamsEmptyEvent teamsEmptyEvent) {
        inviteTeamsView.hideProgress();
        // The general empty state, as opposed to showEmptySearchState, which is used for an empty
        // search result.
        inviteTeamsView.showEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchEmptyEvent(@NonNull SearchEmptyEvent searchEmptyEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showEmptySearchState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericSearchErrorEvent(final SearchGenericErrorEvent genericErrorEvent) {
        inviteTeamsView.hideProgress();
        // Search failures go to showErrorSearch instead of the general showError used by the
        // handlers further down.
        inviteTeamsView.showErrorSearch(genericErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchHttpErrorEvent(final SearchHttpErrorEvent httpErrorEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showErrorSearch(httpErrorEvent.getMessage());
    }

    /**
     * This handler and the next four also override methods declared in a supertype; each one hides
     * progress before showing the event's message.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(final ConnectionErrorEvent connectionErrorEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showError(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(final GenericErrorEvent genericErrorEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showError(genericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(final HttpErrorEvent httpErrorEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showError(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(final HttpConflictEvent httpConflictEvent) {
        inviteTeamsView.hideProgress();
        inviteTeamsView.showError(httpConflictEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(final UnauthorizedErrorEvent unauthorizedErrorEvent) {
        inviteTeamsView.hideProgress();
        // Logs out through the view's activity before the error is shown. The message is still
        // displayed after logout begins.
        loginService.performLogout(inviteTeamsView.getActivity());
        inviteTeamsView.showError(unauthorizedErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(final RequiredUpgradeEvent requiredUpgradeEvent) {
        inviteTeamsView.hideProgress();
        // Hides progress and hands the event's message to the screen that requires an upgrade.
        inviteTeamsView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }
}

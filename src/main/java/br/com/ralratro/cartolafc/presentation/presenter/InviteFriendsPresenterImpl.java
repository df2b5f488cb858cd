/*
 * Presenter for the invite-friends screen: it passes user actions from the view to the friends and
 * teams services, and turns the events on the shared bus back into view updates. attachView must
 * run before any event reaches a handler that touches the view, because those handlers use the
 * stored view without a null check. register and unregister pair the presenter's own bus
 * subscription with those of both services. Loading starts in recoverFriendList, which shows a
 * progress bar and asks the teams service for Facebook teams. A recovered or saved list goes back
 * to the friends service, an empty result falls back to disk, and the view only receives the
 * friend list when an UpdatedResponseFriendsVO event arrives.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.InviteFriendsService;
import br.com.ralratro.cartolafc.domain.InviteFriendsServiceImpl;
import br.com.ralratro.cartolafc.domain.InviteTeamsService;
import br.com.ralratro.cartolafc.domain.InviteTeamsServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.DisableFriendsEvent;
import br.com.ralratro.cartolafc.model.event.EmptyFacebookFriends;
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
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.model.event.UpdateSelectedInvitedTeams;
import br.com.ralratro.cartolafc.model.event.UpdatedListInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedListSearchTeamWithInvitedEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedResponseFriendsVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.InviteFriendsView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marked as an AndroidAnnotations bean. InviteFriendsPresenterImpl_ extends this class and fills
 * the fields below, plus the inherited bus and trackingService, in its init_.
 */
@EBean
public class InviteFriendsPresenterImpl extends BasePresenterImpl implements InviteFriendsPresenter {
    /**
     * Starts the Facebook team lookup in recoverFriendList. It is registered and unregistered
     * together with the presenter.
     */
    @Bean(InviteTeamsServiceImpl.class)
    InviteTeamsService inviteTeamsService;

    /**
     * Receives nearly every user action: search, selection, blocking and saving. It is registered
     * and unregistered together with the presenter.
     */
    @Bean(InviteFriendsServiceImpl.class)
    InviteFriendsService inviteFriendsService;

    /**
     * Used only when an unauthorized error arrives, to log the user out.
     */
    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    /**
     * Null until attachView runs. Handlers that reach the view before then would throw a
     * NullPointerException.
     */
    private InviteFriendsView inviteFriendsView;

    @Override
    public void attachView(@NonNull InviteFriendsView view) {
        // The view must be stored first, because every setup call below goes through this field.
        inviteFriendsView = view;
        inviteFriendsView.hideInviteDescription();
        inviteFriendsView.setTitleToolbar();
        inviteFriendsView.setButtonBackVisibility();
        inviteFriendsView.addTextWatcherSearch();
        inviteFriendsView.setupTypeface();
        inviteFriendsView.setupQuantityFriends();
        // Reports a screen view under a fixed route path each time a view is attached.
        trackingService.sendScreen("#/comparacao-de-times/escolher-times");
    }

    @Override
    public void register() {
        // Subscribes this object's @Subscribe methods. The services register alongside it, so
        // unregister must undo all three or events keep arriving after the screen is gone.
        bus.getService().register(this);
        inviteTeamsService.register();
        inviteFriendsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        inviteTeamsService.unregister();
        inviteFriendsService.unregister();
    }

    @Override
    public void searchFriends(String text) {
        // Takes the same service path as validateFieldAndSearch, but from a String. Results come
        // back as search events, not as a return value.
        inviteFriendsService.validateFieldAndSearch(text);
    }

    @Override
    public void setSavedFacebookTeams(List<TeamVO> savedTeams, List<TeamVO> savedSelectedTeams) {
        inviteFriendsService.setSavedFacebookTeams(savedTeams, savedSelectedTeams);
    }

    @Override
    public void checkFriends(TeamVO teamVO, List<TeamVO> selectedVOs, int position, int quantityFriends) {
        // quantityFriends is passed through as the selection limit. The method returns nothing, so
        // any view change comes from the bus handlers below.
        inviteFriendsService.checkFriends(teamVO, selectedVOs, position, quantityFriends);
    }

    @Override
    public void clearBlocked(List<TeamVO> teamVOs) {
        inviteFriendsService.clearBlocked(teamVOs);
    }

    @Override
    public void updatedListFollowed(List<TeamVO> updatedTeamVOs, List<TeamVO> selectedVOs, int myMaxFriends) {
        inviteFriendsService.updatedListFollowed(updatedTeamVOs, selectedVOs, myMaxFriends);
    }

    @Override
    public void recoverSelectedItems(List<TeamVO> selectedItems) {
        // The progress message shown here is hidden later by the completion handler or by any
        // general error handler.
        inviteFriendsView.showProgressMessage();
        inviteFriendsService.checkAndSaveTactics(selectedItems);
    }

    @Override
    public void validateFieldAndSearch(CharSequence charSequence) {
        inviteFriendsService.validateFieldAndSearch(charSequence);
    }

    @Override
    public void updatedListWithInvited(List<TeamVO> teamVOs, List<TeamVO> selectedVOs, int totalInvited) {
        // Calls the same service method as updatedListFollowed, with totalInvited in the slot that
        // method names myMaxFriends.
        inviteFriendsService.updatedListFollowed(teamVOs, selectedVOs, totalInvited);
    }

    @Override
    public void disableAnotherFriends(List<TeamVO> teamVOs) {
        inviteFriendsService.disableAnotherFriends(teamVOs);
    }

    @Override
    public void enableAnotherFriends(List<TeamVO> teamVOs) {
        inviteFriendsService.enableAnotherFriends(teamVOs);
    }

    @Override
    public void recoverFriendList() {
        // The bar stays visible until a list, an empty state or an error handler hides it.
        inviteFriendsView.showProgressBar();
        inviteTeamsService.getFacebookTeams();
    }

    /**
     * MAIN thread mode makes EventBus deliver on the Android UI thread, so view calls here run
     * there even when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisableFriends(@NonNull DisableFriendsEvent event) {
        inviteFriendsView.disableAnotherFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRequiredUpgradeEvent(RequiredUpgradeEvent requiredUpgradeEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showRequiredUpgradeScreen(requiredUpgradeEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdateListClosedEditionAllSelected(UpdatedListInvitedEvent updatedListInvitedEvent) {
        // Hides the message and closes the screen with an animation first. Only then are the
        // selected teams pushed, and a null selection skips that update.
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.finishWithCustomAnimation();
        if (updatedListInvitedEvent.getSelectedTeamsVO() != null) {
            inviteFriendsView.updateSelectedItems(updatedListInvitedEvent.getSelectedTeamsVO());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookTeamFriendsRecovered(@NonNull FacebookTeamFriendsRecovered event) {
        // The recovered friends are not shown directly; they go back to the friends service for
        // further handling.
        inviteFriendsService.addFacebookFriendsList(event.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyFacebookFriends(EmptyFacebookFriends event) {
        // No Facebook friends were found, so the service is asked to work from teams stored on
        // disk.
        inviteFriendsService.manageFriendsFromDisk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiskTeamsEmpty(TeamsEmptyEvent event) {
        // Both indicators are cleared because this state can be reached from either loading path.
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showEmptySearchState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSavedFacebookTeamsEvent(@NonNull SavedResponseTeamsVO savedResponseTeamsVO) {
        // Saved teams follow the same route as freshly recovered ones.
        inviteFriendsService.addFacebookFriendsList(savedResponseTeamsVO.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSavedFacebookTeamsAndDiskEvent(@NonNull UpdatedResponseFriendsVO updatedResponseTeamsVO) {
        inviteFriendsView.showFacebookTeams(updatedResponseTeamsVO.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchHttpErrorEvent(SearchHttpErrorEvent searchHttpErrorEvent) {
        // Search failures hide only the progress bar and use showErrorSearch, unlike the general
        // errors below, which also hide the progress message and use showError.
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.showErrorSearch(searchHttpErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericSearchErrorEvent(SearchGenericErrorEvent searchGenericErrorEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.showErrorSearch(searchGenericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        // The general error handlers share one pattern: hide both indicators, then show the
        // event's message.
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showError(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showError(genericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showError(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent unauthorizedErrorEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        // Logout runs with the view's activity before the message is shown, so the user is signed
        // out whatever happens with the error display.
        loginService.performLogout(inviteFriendsView.getActivity());
        inviteFriendsView.showError(unauthorizedErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent httpConflictEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideProgressMessage();
        inviteFriendsView.showError(httpConflictEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchTeamResultEvent(@NonNull SearchTeamResultEvent searchTeamResultEvent) {
        inviteFriendsView.showResultSearch(searchTeamResultEvent.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSearchEmptyEvent(@NonNull SearchEmptyEvent searchEmptyEvent) {
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.showEmptySearchState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdatedListSearchTeamWithGuestsEvent(@NonNull UpdatedListSearchTeamWithInvitedEvent
                                                                   updatedListSearchTeamWithGuestsEvent) {
        // A new adapter is built from the event's team list and selected teams on every event,
        // replacing the RecyclerView's current one. After that the progress bar and the empty
        // state are hidden.
        inviteFriendsView.setupRecyclerView(inviteFriendsView.buildInviteFriendsAdapter(updatedListSearchTeamWithGuestsEvent
                .getTeamVOList(), updatedListSearchTeamWithGuestsEvent.getSelectedVOs()));
        inviteFriendsView.hideProgressBar();
        inviteFriendsView.hideEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUpdateSelectedInvitedTeams(@NonNull UpdateSelectedInvitedTeams updateSelectedInvitedTeams) {
        // The toast receives the size of the updated list. For example, three invited teams give
        // showToast(3). Blocked items and the toggle are reset only when the event is not marked
        // blocked.
        inviteFriendsView.startAnimationButton();
        List<TeamVO> updatedListInvited = updateSelectedInvitedTeams.getTeamVOList();
        inviteFriendsView.updateSelectedItems(updatedListInvited);
        inviteFriendsView.showToast(updatedListInvited.size());
        if (!updateSelectedInvitedTeams.isBlocked()) {
            inviteFriendsView.clearItemBlocked();
            inviteFriendsView.updateToggle();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHideInviteTeams(HideInviteTeamsContentEvent event) {
        // The list is hidden and the progress bar shown while the invite content reloads.
        inviteFriendsView.hideRecyclerView();
        inviteFriendsView.showProgressBar();
        inviteFriendsView.hideEmptyState();
    }

}

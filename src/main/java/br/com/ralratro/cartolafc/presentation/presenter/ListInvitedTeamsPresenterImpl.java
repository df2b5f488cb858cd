/*
 * Presenter for the screen that lists a league's invited teams and lets the user mark some for
 * removal. Calls from the view are passed to ListInvitedTeamsService, which answers by posting
 * events on the shared bus. The @Subscribe handlers here receive those events on the main thread
 * and drive the view. attachView must run before any handler fires, because every handler and
 * excludeTeams use listInvitedTeamsView. register must run for events to arrive, and unregister
 * detaches both this presenter and the service from the bus.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.ListInvitedTeamsService;
import br.com.ralratro.cartolafc.domain.ListInvitedTeamsServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.EditModeDisabledEvent;
import br.com.ralratro.cartolafc.model.event.ExcludeTeamsInvalidEvent;
import br.com.ralratro.cartolafc.model.event.ExcludeTeamsValidEvent;
import br.com.ralratro.cartolafc.model.event.FinishEditModeRedirectToInviteFriendsEvent;
import br.com.ralratro.cartolafc.model.event.FinishEditModeRedirectToSettingsEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.ListInvitedUpdatedEvent;
import br.com.ralratro.cartolafc.model.event.RecoverListInvitationsSuccessEvent;
import br.com.ralratro.cartolafc.model.event.RecoverListInvitedEmptyEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.ListInvitedTeamsView;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ListInvitedTeamsPresenterImpl extends BasePresenterImpl implements ListInvitedTeamsPresenter {

    /**
     * Set only by attachView; null before that, so handlers would throw if an event arrived first.
     */
    private ListInvitedTeamsView listInvitedTeamsView;

    /**
     * Filled by the AndroidAnnotations subclass in init_, not by a constructor; the same holds for
     * loginService.
     */
    @Bean(ListInvitedTeamsServiceImpl.class)
    ListInvitedTeamsService listInvitedTeamsService;

    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    @Override
    public void attachView(@NonNull ListInvitedTeamsView listInvitedTeamsView, boolean editMode) {
        // Stored before the setup calls so later handlers see the same view; editMode only decides
        // how the toolbar is shown.
        this.listInvitedTeamsView = listInvitedTeamsView;
        this.listInvitedTeamsView.setupToolbar();
        this.listInvitedTeamsView.showToolbar(editMode);
        this.listInvitedTeamsView.changeTypeFace();
        this.listInvitedTeamsView.setupRecyclerView();
        // trackingService is inherited from BasePresenterImpl and assigned by the subclass's
        // init_.
        trackingService.sendScreen("#/gerenciar-liga/gerenciar-participantes/");
    }

    @Override
    public void register() {
        // The presenter and the service are registered together so the service's result events
        // have a subscriber; unregister mirrors this pairing.
        bus.getService().register(this);
        listInvitedTeamsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        listInvitedTeamsService.unregister();
    }

    @Override
    public void shouldEnableEditMode(boolean shouldEnableEditMode, List<TeamVO> teamVOArray) {
        // No result is returned; the outcome comes back as EditModeDisabledEvent,
        // ListInvitedUpdatedEvent or a redirect event.
        listInvitedTeamsService.shouldEnableEditMode(shouldEnableEditMode, teamVOArray);
    }

    @Override
    public void changeStatus(boolean shouldEnableEditMode, List<TeamVO> teamVOList, int position) {
        // position indexes into teamVOList; the updated list returns through
        // ListInvitedUpdatedEvent and onLoadListInvitedUpdatedEvent.
        listInvitedTeamsService.changeStatus(shouldEnableEditMode, teamVOList, position);
    }

    @Override
    public void finishEditMode(boolean shouldEnableEditMode, List<TeamVO> teamVOArray) {
        // The service picks the destination by posting either
        // FinishEditModeRedirectToSettingsEvent or FinishEditModeRedirectToInviteFriendsEvent.
        listInvitedTeamsService.finishEditMode(shouldEnableEditMode, teamVOArray);
    }

    @Override
    public void validateExcludeTeams(List<TeamVO> teamVOList) {
        // Only checks the selection: a valid one opens the confirmation dialog, an invalid one
        // shows a toast, and nothing is deleted yet.
        listInvitedTeamsService.validateExcludeTeams(teamVOList);
    }

    @Override
    public void excludeTeams(List<TeamVO> teamVOList) {
        // The progress dialog opens before the request starts. It is closed by hideDialog in
        // onLoadResponseMessage or in the connection, generic, HTTP and conflict handlers, but not
        // in the unauthorized one.
        listInvitedTeamsView.showDialogExcludingTeamsLeague();
        listInvitedTeamsService.excludeTeams(teamVOList);
    }

    /**
     * The 200 ms delay is applied by the subclass, which posts the super call to the UI thread.
     */
    @UiThread(delay = 200)
    @Override
    public void cancelExcludeTeams() {
        listInvitedTeamsView.redirectToSettings();
    }

    @Override
    public void sendEventEditTeams(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action,
                                   @AnalyticsLabelVO.Label String label) {
        trackingService.sendEvent(category, action, label);
    }

    /**
     * Although EventBus already delivers this on the main thread, the subclass posts the body
     * again with a 100 ms delay.
     */
    @UiThread(delay = 100)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedSuccessEvent(RecoverListInvitationsSuccessEvent recoverListInvitationsSuccessEvent) {
        listInvitedTeamsView.showMenuItemExclude();
        // A new adapter is built from the event's list each time rather than reusing the current
        // one.
        listInvitedTeamsView.insertAllItems(listInvitedTeamsView.buildTeamsAdapter(recoverListInvitationsSuccessEvent.getTeamVOList()));
        listInvitedTeamsView.hideEmptyState();
        listInvitedTeamsView.showRecyclerView();
    }

    /**
     * Unlike the success handler, this one neither hides the empty state nor shows the exclude
     * menu item; it switches to the close item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEditModeDisabledEvent(EditModeDisabledEvent editModeDisabledEvent) {
        listInvitedTeamsView.changeTitleModal();
        listInvitedTeamsView.showMenuItemClose();
        listInvitedTeamsView.insertAllItems(listInvitedTeamsView.buildTeamsAdapter(editModeDisabledEvent.getTeamVOList()));
        listInvitedTeamsView.showRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadListInvitedUpdatedEvent(ListInvitedUpdatedEvent listInvitedUpdatedEvent) {
        // Refreshes the existing adapter's items instead of rebuilding it.
        listInvitedTeamsView.updateAllItems(listInvitedUpdatedEvent.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishEditModeRedirectToSettingsEvent(FinishEditModeRedirectToSettingsEvent finishEditModeRedirectToSettingsEvent) {
        listInvitedTeamsView.redirectToSettings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadFinishEditModeRedirectToInviteFriendsEvent(FinishEditModeRedirectToInviteFriendsEvent finishEditModeRedirectToInviteFriendsEvent) {
        listInvitedTeamsView.redirectToInvitesFriends(finishEditModeRedirectToInviteFriendsEvent.getTeamVOList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadExcludeTeamsInvalidEvent(@NonNull ExcludeTeamsInvalidEvent excludeTeamsInvalidEvent) {
        listInvitedTeamsView.showToast(excludeTeamsInvalidEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadExcludeTeamsValidEvent(@NonNull ExcludeTeamsValidEvent excludeTeamsValidEvent) {
        listInvitedTeamsView.showDialogExcludeTeams();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRecoverListInvitedEmptyEvent(@NonNull RecoverListInvitedEmptyEvent recoverListInvitedEmptyEvent) {
        listInvitedTeamsView.showEmptyState();
    }

    /**
     * Subscribed on the raw ResponseMessageVO type, so any ResponseMessageVO posted on the bus
     * lands here. It closes the excluding dialog, shows the server message and navigates using the
     * returned slug.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadResponseMessage(@NonNull ResponseMessageVO response) {
        listInvitedTeamsView.hideDialog();
        listInvitedTeamsView.showToast(response.getMessage());
        listInvitedTeamsView.redirectToLeagueDetails(response.getSlug());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        listInvitedTeamsView.hideDialog();
        listInvitedTeamsView.showToast(connectionErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        listInvitedTeamsView.hideDialog();
        listInvitedTeamsView.showToast(genericErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        listInvitedTeamsView.hideDialog();
        listInvitedTeamsView.showToast(httpErrorEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent httpConflictEvent) {
        listInvitedTeamsView.hideDialog();
        listInvitedTeamsView.showToast(httpConflictEvent.getMessage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent authorizedErrorEvent) {
        // The logout runs before the message is shown, using the activity the view exposes.
        loginService.performLogout(listInvitedTeamsView.getActivity());
        listInvitedTeamsView.showUnauthorizedException(authorizedErrorEvent.getMessage());
    }
}

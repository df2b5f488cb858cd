/*
 * Presenter for the screen of pending requests to join a league, where each request can be
 * accepted or declined. The view forwards actions here and they go to ListRequestsTeamsService;
 * its results come back as bus events handled on the main thread. attachView shows the progress
 * indicator and register must follow for events to arrive. Accepting or declining removes the row
 * at the event's position and then rechecks the empty state. Unlike the invited-teams presenter,
 * errors replace the content with an error screen instead of a toast.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.domain.ListRequestsTeamsService;
import br.com.ralratro.cartolafc.domain.ListRequestsTeamsServiceImpl;
import br.com.ralratro.cartolafc.domain.LoginService;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.ConnectionErrorEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationSuccessfulEvent;
import br.com.ralratro.cartolafc.model.event.EmptyRequestsTeamsEvent;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HttpConflictEvent;
import br.com.ralratro.cartolafc.model.event.HttpErrorEvent;
import br.com.ralratro.cartolafc.model.event.UnauthorizedErrorEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.ListRequestsTeamsView;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class ListRequestTeamsPresenterImpl extends BasePresenterImpl implements ListRequestsTeamsPresenter {

    /**
     * Set in attachView; every handler relies on it being non-null.
     */
    private ListRequestsTeamsView listRequestsTeamsView;

    @Bean(ListRequestsTeamsServiceImpl.class)
    ListRequestsTeamsService listRequestsTeamsService;

    @Bean(LoginServiceImpl.class)
    LoginService loginService;

    @Override
    public void attachView(@NonNull ListRequestsTeamsView requestsTeamsView) {
        this.listRequestsTeamsView = requestsTeamsView;
        this.listRequestsTeamsView.setTitleToolbar();
        this.listRequestsTeamsView.setupRecyclerView();
        this.listRequestsTeamsView.showBackToolbar();
        // Progress is hidden by the empty-state and list handlers and by the connection,
        // generic, HTTP and conflict error handlers.
        this.listRequestsTeamsView.showProgress();
        // trackingService comes from BasePresenterImpl.
        trackingService.sendScreen("#/gerenciar-liga/gerenciar-pedidos-inscricao/");
    }

    @Override
    public void register() {
        // Registering the service with the presenter lets the events it posts reach these
        // handlers.
        bus.getService().register(this);
        listRequestsTeamsService.register();
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
        listRequestsTeamsService.unregister();
    }

    @Override
    public void mountRecyclerTeams() {
        // The list arrives later through onLoadArrayRequestsTeamsEvent or
        // onLoadEmptyRequestsTeamsEvent.
        listRequestsTeamsService.mountRecyclerTeams();
    }

    @Override
    public void acceptRequest(int messageId) {
        // The dialog is shown before the request; onInviteIsAccepted and the error handlers close
        // it.
        listRequestsTeamsView.showDialogAcceptingTeamLeague();
        listRequestsTeamsService.acceptRequest(messageId);
    }

    @Override
    public void declineRequest(int messageId) {
        listRequestsTeamsView.showDialogExcludeTeamLeague();
        listRequestsTeamsService.declineRequest(messageId);
    }

    @Override
    public void verifyEmptyState() {
        listRequestsTeamsService.verifyEmptyState();
    }

    /**
     * Hides progress after the empty state so the screen never shows neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadEmptyRequestsTeamsEvent(EmptyRequestsTeamsEvent emptyRequestsTeamsEvent) {
        listRequestsTeamsView.showEmptyState();
        listRequestsTeamsView.hideProgress();
    }

    /**
     * EventBus matches on the erased class, so any ArrayList posted on the bus reaches this
     * handler, whatever its element type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadArrayRequestsTeamsEvent(ArrayList<SentInvitationsVO> arrayListTeamsRequests) {
        listRequestsTeamsView.insertAllItems(listRequestsTeamsView.buildTeamsAdapter(arrayListTeamsRequests));
        listRequestsTeamsView.hideProgress();
        listRequestsTeamsView.hideEmptyState();
        listRequestsTeamsView.showRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsAccepted(AcceptInvitationSuccessfulEvent acceptInvitationSuccessfulEvent) {
        listRequestsTeamsView.showToast(acceptInvitationSuccessfulEvent.getMessage());
        listRequestsTeamsView.hideDialog();
        // Removes the row at the position carried by the event, then lets the view decide whether
        // the list is now empty.
        listRequestsTeamsView.notifyItemRemoved(acceptInvitationSuccessfulEvent.getPosition());
        listRequestsTeamsView.verifyEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteIsDeclined(DeclineInvitationSuccessfulEvent declineInvitationSuccessfulEvent) {
        listRequestsTeamsView.showToast(declineInvitationSuccessfulEvent.getMessage());
        listRequestsTeamsView.hideDialog();
        listRequestsTeamsView.notifyItemRemoved(declineInvitationSuccessfulEvent.getPosition());
        listRequestsTeamsView.verifyEmptyState();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNetworkErrorEvent(ConnectionErrorEvent connectionErrorEvent) {
        // Each of the four error handlers closes the dialog and progress, shows the error screen
        // and hides the content.
        listRequestsTeamsView.hideDialog();
        listRequestsTeamsView.hideProgress();
        listRequestsTeamsView.showErrorScreen(connectionErrorEvent.getMessage());
        listRequestsTeamsView.hideContent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadGenericErrorEvent(GenericErrorEvent genericErrorEvent) {
        listRequestsTeamsView.hideDialog();
        listRequestsTeamsView.hideProgress();
        listRequestsTeamsView.showErrorScreen(genericErrorEvent.getMessage());
        listRequestsTeamsView.hideContent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHttpErrorEvent(HttpErrorEvent httpErrorEvent) {
        listRequestsTeamsView.hideDialog();
        listRequestsTeamsView.hideProgress();
        listRequestsTeamsView.showErrorScreen(httpErrorEvent.getMessage());
        listRequestsTeamsView.hideContent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadConflictEvent(HttpConflictEvent httpConflictEvent) {
        listRequestsTeamsView.hideDialog();
        listRequestsTeamsView.hideProgress();
        listRequestsTeamsView.showErrorScreen(httpConflictEvent.getMessage());
        listRequestsTeamsView.hideContent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadUnauthorizedErrorEvent(UnauthorizedErrorEvent authorizedErrorEvent) {
        // Closes the dialog but, unlike the other error handlers, leaves the progress indicator as
        // it is before logging out.
        listRequestsTeamsView.hideDialog();
        loginService.performLogout(listRequestsTeamsView.getActivity());
        listRequestsTeamsView.showUnauthorizedException(authorizedErrorEvent.getMessage());
    }
}

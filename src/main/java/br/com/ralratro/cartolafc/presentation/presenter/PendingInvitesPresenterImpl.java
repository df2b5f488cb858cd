/*
 * Presents the pending invites of a league. The list is loaded by slug through LeagueService, and
 * accepting or declining an invitation by id shows a loading dialog until the result arrives on
 * the bus. A non-empty result fills the recycler view, and an empty one shows the empty state.
 * Accept and decline results both show the response message, close the dialog and refresh the
 * list. Events reach the handlers on the main thread only between register and unregister, and
 * attachView must have set the view first.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.LeagueService;
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredParticipants;
import br.com.ralratro.cartolafc.model.event.RecoveredPendingInvitesEmptyEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredPendingInvitesEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.PendingInvitesView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingInvitesPresenterImpl
  extends BasePresenterImpl
  implements PendingInvitesPresenter
{

  LeagueService leagueService;

  /**
   * The list, dialog and retry paths all draw on this field, so attachView must run before them.
   */
  private PendingInvitesView manageRequestView;

  @Override
  public void attachView(PendingInvitesView manageRequestView)
  {
    this.manageRequestView = manageRequestView;
    this.manageRequestView.setupToolbar();
    this.manageRequestView.setupRecyclerView();
    this.manageRequestView.sendScreen();
  }

  @Override
  public void register()
  {
    bus.getService().register(this);
    leagueService.register();
  }

  @Override
  public void unregister()
  {
    bus.getService().unregister(this);
    leagueService.unregister();
  }

  @Override
  public void recoverPendingInvites(String leagueSlug)
  {
    // Loading alone changes nothing on screen; retryInvites adds the error-hiding and progress
    // state around it.
    leagueService.recoverPendingInvites(leagueSlug, 10070);
  }

  @Override
  public void acceptInvitation(int invitationId)
  {
    manageRequestView.showLoadingDialog();
    leagueService.acceptInvitation(invitationId, 10071);
  }

  @Override
  public void declineInvitation(int invitationId)
  {
    manageRequestView.showLoadingDialog();
    leagueService.declineInvitation(invitationId, 10072);
  }

  @Override
  public void retryInvites(String leagueSlug)
  {
    manageRequestView.hideErrorView();
    // onRecoveredPendingInvitesEvent and onRecoveredPendingInvitesEmptyEvent both hide this
    // progress again.
    manageRequestView.showProgress();
    recoverPendingInvites(leagueSlug);
  }

  // Event subscribers -------------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecoveredParticipants(RecoveredParticipants event)
  {
    bus.getService().post(event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecoveredPendingInvitesEvent(RecoveredPendingInvitesEvent event)
  {
    // Items are inserted before progress hides, so the recycler view is already filled when it
    // appears.
    manageRequestView.insertAllItems(event.getRequests());
    manageRequestView.hideProgress();
    manageRequestView.showRecyclerView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecoveredPendingInvitesEmptyEvent(
    RecoveredPendingInvitesEmptyEvent event)
  {
    manageRequestView.hideProgress();
    manageRequestView.showEmptyState();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAcceptInvitationEvent(AcceptInvitationEvent event)
  {
    // Handled exactly as onDeclineInvitationEvent handles a decline.
    manageRequestView.showToastPendingInvites(event.getResponseMessageVO());
    manageRequestView.hideLoadingDialog();
    manageRequestView.isModified();
    manageRequestView.updatedAllItems();

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeclineInvitationEvent(DeclineInvitationEvent event)
  {
    manageRequestView.showToastPendingInvites(event.getResponseMessageVO());
    manageRequestView.hideLoadingDialog();
    manageRequestView.isModified();
    manageRequestView.updatedAllItems();
  }
}

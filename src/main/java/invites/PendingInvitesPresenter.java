/*
 * Drives the pending-invitations screen from bus events. It fills the activity's adapter when
 * invitations arrive and shows the empty view when there are none. After an accept or decline
 * reply it shows a toast, hides the loading dialog, marks the screen as changed and drops the
 * selected invite. Every handler runs on the main thread and casts the view to
 * PendingInvitesActivity, so the view must be that activity. register must be called before any
 * event can reach the presenter, and unregister undoes both of its steps.
 */
package invites;

import org.greenrobot.eventbus.Subscribe;

import android.content.ContextWrapper;
import android.widget.Toast;

import br.com.ralratro.cartolafc.invite.pending.PendingInvitesActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;

import contracts.PresenterContract;

import app.league.events2.LeagueDetailState;
import events.LeagueInvitesEmptyState;
import app.league.events2.LeagueInvitesState;
import app.league.events2.ResponseMessageHolder;
import app.league.events2.ResponseMessageState;

import helpers.InviteService;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

import recycler.ListRecyclerAdapter;

public final class PendingInvitesPresenter extends BasePresenter implements PresenterContract.LeaguePresenter {
   public InviteService interactor;
   public PendingInvitesView view;

   @Override
   public final void register() {
      this.busProvider.bus.register(this);
      this.interactor.register();
   }

   @Override
   public final void unregister() {
      this.busProvider.bus.unregister(this);
      this.interactor.unregister();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onRecoveredPendingInvitesEvent(LeagueInvitesState event) {
      PendingInvitesView view = this.view;
      List<LeagueInvitationVO> invitations = event.invitations;
      ListRecyclerAdapter adapter = ((PendingInvitesActivity)view).adapter;
      // The adapter is cleared before adding, so a repeated event replaces the list instead of
      // appending duplicates.
      adapter.clear();
      adapter.addAll(invitations);
      ((PendingInvitesActivity)this.view).hideProgressBar();
      ((PendingInvitesActivity)this.view).recyclerView.setVisibility(0);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onRecoveredPendingInvitesEmptyEvent(LeagueInvitesEmptyState event) {
      ((PendingInvitesActivity)this.view).hideProgressBar();
      ((PendingInvitesActivity)this.view).emptyView.setVisibility(0);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onAcceptInvitationEvent(ResponseMessageState event) {
      ResponseMessageVO response = event.response;
      ContextWrapper context = (PendingInvitesActivity)this.view;
      // A reply with no message, or no reply at all, gets the generic error toast; the invite is
      // still removed and hasChanges set in both cases.
      if (response != null && response.getMessage() != null) {
         String message = response.getMessage();
         // The duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(context.getBaseContext(), message, 0).show();
      } else {
         Toast.makeText(context.getBaseContext(), R.string.activity_pending_invites_toast_error, 0).show();
      }

      ((PendingInvitesActivity)this.view).hideLoadingDialog();
      PendingInvitesActivity activity = (PendingInvitesActivity)this.view;
      activity.hasChanges = true;
      activity.removeSelectedInvite();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onDeclineInvitationEvent(ResponseMessageHolder event) {
      ResponseMessageVO response = event.response;
      ContextWrapper context = (PendingInvitesActivity)this.view;
      // A decline reply is handled exactly like an accept reply: a message toast or the generic
      // error toast, then the dialog is hidden and the selected invite removed.
      if (response != null && response.getMessage() != null) {
         String message = response.getMessage();
         Toast.makeText(context.getBaseContext(), message, 0).show();
      } else {
         Toast.makeText(context.getBaseContext(), R.string.activity_pending_invites_toast_error, 0).show();
      }

      ((PendingInvitesActivity)this.view).hideLoadingDialog();
      PendingInvitesActivity activity = (PendingInvitesActivity)this.view;
      activity.hasChanges = true;
      activity.removeSelectedInvite();
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onRecoveredParticipants(LeagueDetailState event) {
      this.busProvider.bus.post(event);
   }
}

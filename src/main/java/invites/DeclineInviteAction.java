/*
 * Callback with no arguments that declines one pending league invitation. It shows the activity's
 * loading dialog, then passes the invitation's message id and a fixed code to the presenter's
 * repository. It always returns null.
 */
package invites;

import br.com.ralratro.cartolafc.invite.pending.PendingInvitesActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;

import kotlin.jvm.functions.Function0;

public final class DeclineInviteAction implements Function0 {
   public final PendingInvitesActivity activity;
   public final LeagueInvitationVO invitation;

   public DeclineInviteAction(PendingInvitesActivity activity, LeagueInvitationVO invitation) {
      this.activity = activity;
      this.invitation = invitation;
   }

   @Override
   public final Object invoke() {
      PendingInvitesPresenter presenter = this.activity.presenter;
      int messageId = this.invitation.getMessageId();
      ((PendingInvitesActivity) presenter.view).displayLoadingDialog();
      presenter.interactor.repository.declineInvitation(messageId, 10072);
      return null;
   }
}

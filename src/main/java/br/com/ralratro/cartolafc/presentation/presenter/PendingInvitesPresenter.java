/*
 * Presenter contract for a league's pending invites: attach the view, load or retry the invites by
 * league slug, and accept or decline one by id.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.presentation.ui.activity.PendingInvitesView;

public interface PendingInvitesPresenter
  extends Bus.Bind
{

  void attachView(PendingInvitesView manageRequestView);

  void recoverPendingInvites(String leagueSlug);

  void acceptInvitation(int invitationId);

  void declineInvitation(int invitationId);

  void retryInvites(String leagueSlug);
}

/*
 * Turns standings figures into an InviteViewModel published through LiveData. No view model is
 * built without an id.
 */
package app.league3;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicStandingsView;
import com.selvoro.cartolafc.league.detail.classic.view.invite.InviteViewModel;

import org.jetbrains.annotations.NotNull;

public final class LeagueInviteHolder implements ClassicStandingsView {
   @NotNull
   public final MutableLiveData<InviteViewModel> inviteData = new MutableLiveData<>();

   @Override
   public final void showStandings(int teams, int minTeams, int maxTeams, Integer id, boolean paidLeague) {
      MutableLiveData<InviteViewModel> data = this.inviteData;
      InviteViewModel invite;
      if (id != null) {
         int intValue = id;
         // The flag is true while the team count is below the limit: maxTeams for a paid league,
         // minTeams otherwise. A paid league with a limit of 20 and 15 teams gives true; a free
         // one with a minimum of 10 and 15 teams gives false.
         invite = new InviteViewModel(intValue, teams < (paidLeague ? maxTeams : minTeams));
      } else {
         invite = null;
      }

      data.setValue(invite);
   }

   /**
    * Returns the same LiveData as inviteData, typed raw.
    */
   @Override
   public final MutableLiveData getObservable() {
      return this.inviteData;
   }
}

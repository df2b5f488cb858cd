/*
 * A list row that is its own view and shows one league invitation. bind copies the team's shield,
 * photo, team name and player name into the views the adapter stored in the fields, and
 * setClickListener gives one listener to both the accept and decline buttons. These fields stay
 * null until the adapter fills them, so bind, setClickListener and cleanUp must run only after
 * createItemView has set them.
 */
package invites;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;

import app.text3.TextUtils2;

public final class LeagueInviteViewHolder extends RelativeLayout implements ItemViewHolder.ItemBinder<LeagueInvitationVO> {
   public CustomViewProfile profile;
   public AppCompatTextView playerNameView;
   public AppCompatTextView teamNameView;
   public CustomImageButton acceptButton;
   public CustomImageButton declineButton;

   @Override
   public final void bind(int position, @NonNull LeagueInvitationVO item) {

      LeagueInvitationVO invitation = item;

      TeamVO team = invitation.getTeamVO();
      // With no team the picture and names are cleared, so a recycled row does not keep those
      // of the invitation it showed before.
      if (team != null) {
         String shieldPicture = team.getShieldPicture();
         CustomViewProfile profile = this.profile;
         profile.setShield(shieldPicture);
         profile.setPhoto(team.getProfilePicture());
         profile.bindViews();
         AppCompatTextView teamNameView = this.teamNameView;
         Context context = this.getContext();
         String nameOrDefault = TextUtils2.nameOrDefault(context, team.getTeamName());
         teamNameView.setText(nameOrDefault);
         String playerName = TextUtils2.nameOrDefault(this.getContext(), team.getPlayerName());
         this.playerNameView.setText(playerName);


      } else {
         CustomViewProfile profile = this.profile;
         profile.setShield(null);
         profile.setPhoto(null);
         profile.bindViews();
         this.teamNameView.setText("");
         this.playerNameView.setText("");
      }

   }

   @Override
   public final void setClickListener(View.OnClickListener listener) {
      // Both buttons share one listener, so the listener has to tell accept from decline by the
      // view it receives.
      this.acceptButton.setOnClickListener(listener);
      this.declineButton.setOnClickListener(listener);
   }

   @Override
   public final void cleanUp() {
      // Only the profile view needs cleaning up here; both text views are overwritten on the next
      // bind, whether or not there is a team.
      this.profile.cleanUp();
   }

   public LeagueInviteViewHolder(Context context) {
      super(context);
   }
}

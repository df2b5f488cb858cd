/*
 * Supplies the row views for the list of league invitations. Each row is a LeagueInviteViewHolder
 * that inflates the pending-invite layout into itself and keeps its profile view, two text views
 * and two buttons in fields. Binding and click wiring later work on those fields without looking
 * the views up again.
 */
package invites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class LeagueInviteAdapter extends ListRecyclerAdapter<LeagueInvitationVO, LeagueInviteViewHolder, ItemViewHolder.ItemClickListener> {
   @Override
   public final View createItemView(ViewGroup parent) {
      Context context = parent.getContext();
      LeagueInviteViewHolder holder = new LeagueInviteViewHolder(context);
      // Passing true attaches the inflated layout to the holder itself, which is why the ids below
      // are then searched for under the holder.
      LayoutInflater.from(context).inflate(R.layout.view_holder_pending_invites, holder, true);
      holder.profile = (CustomViewProfile)holder.findViewById(R.id.view_holder_pending_invites_custom_view_profile);
      holder.teamNameView = (AppCompatTextView)holder.findViewById(R.id.view_holder_pending_invites_text_view_team);
      holder.playerNameView = (AppCompatTextView)holder.findViewById(R.id.view_holder_pending_invites_text_view_user);
      holder.acceptButton = (CustomImageButton)holder.findViewById(R.id.view_holder_pending_invites_button_accept);
      holder.declineButton = (CustomImageButton)holder.findViewById(R.id.view_holder_pending_invites_button_decline);
      return holder;
   }
}

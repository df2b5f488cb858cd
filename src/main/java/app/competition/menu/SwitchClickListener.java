/*
 * Handles two unrelated clicks chosen by type: 0 applies a competition menu item to an actives
 * view, and any other value reports the tapped friend to a search adapter's action listener.
 */
package app.competition.menu;

import android.view.View;

import app.friends.Friend;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.cartolafc.friends.search.view.list.SearchFriendsTeamsAdapter;

public final class SwitchClickListener implements View.OnClickListener {
   // Selects which of the two click actions this listener performs
   public final int type;
   public final Object target;
   public final Object argument;

   public SwitchClickListener(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      // Target must be the menu item and argument the actives view, otherwise the casts throw
      // ClassCastException.
      case 0:
         ((CompetitionMenuItem)this.target).applyTo((CompetitionActivesView)this.argument);
         return;
      default:
         // Here target must be the adapter and argument the friend, which is passed on as is.
         SearchFriendsTeamsAdapter adapter = (SearchFriendsTeamsAdapter)this.target;
         Friend friend = (Friend)this.argument;
         adapter.getActionListener().onFriendTap(friend);
      }

   }
}

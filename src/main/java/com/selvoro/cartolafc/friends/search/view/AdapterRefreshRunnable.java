/*
 * Runnable that refreshes the activity's friends adapter at most once per arming of its enabled
 * flag.
 */
package com.selvoro.cartolafc.friends.search.view;

import com.selvoro.cartolafc.friends.search.view.list.SearchFriendsTeamsAdapter;

public final class AdapterRefreshRunnable implements Runnable{
   public final SearchFriendsTeamsActivity activity;

   public AdapterRefreshRunnable(SearchFriendsTeamsActivity activity){
      this.activity = activity;
   }

   @Override
   public final void run(){
      SearchFriendsTeamsAdapter friendsAdapter;
      if ((friendsAdapter = activity.friendsAdapter).enabled){
         // The flag is cleared before notifying, so later runs do nothing until something sets
         // enabled again.
         friendsAdapter.enabled = false;
         friendsAdapter.notifyDataSetChanged();
      }
   }
}

package com.selvoro.cartolafc.friends.search.view;

/**
 * Holds the activity and a team id (in position) so notifyUnfollowed can run later as a Runnable.
 */
public final class ItemChangedRunnable implements Runnable{
   public final SearchFriendsTeamsActivity activity;
   public final int position;

   public ItemChangedRunnable(SearchFriendsTeamsActivity activity,int position){
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void run(){
      activity.friendsAdapter.notifyUnfollowed(position);
   }
}

package com.selvoro.cartolafc.friends.search.view;

/**
 * Holds the activity and a team id (in position) so notifyFollowed can run later as a Runnable.
 */
public final class NotifyItemRunnable implements Runnable{
   public final SearchFriendsTeamsActivity activity;
   public final int position;

   public NotifyItemRunnable(SearchFriendsTeamsActivity activity,int position){
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void run(){
      activity.friendsAdapter.notifyFollowed(position);
   }
}

/*
 * Runnable that shows its stored message as a short Toast, using the activity as the context.
 */
package com.selvoro.cartolafc.friends.search.view;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable{
   public final SearchFriendsTeamsActivity activity;
   public final String message;

   public ShowToastRunnable(SearchFriendsTeamsActivity activity,String message){
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void run(){
      int defaultState = SearchFriendsTeamsActivity.DEFAULT_STATE;
      // Toast.makeText needs a thread with a Looper, so this should run on such a thread, usually
      // the main thread.
      Toast.makeText(activity,message,Toast.LENGTH_SHORT).show();
   }
}

/*
 * Timer task that, when it fires, passes its captured query to the controller's onSearched.
 */
package com.selvoro.cartolafc.friends.search.controller;

import java.util.TimerTask;

public final class SearchQueryTask extends TimerTask{
   public final SearchFriendsTeamsController controller;
   public final String query;

   public SearchQueryTask(SearchFriendsTeamsController controller,String query){
      super();
      this.controller = controller;
      this.query = query;
   }

   @Override
   public final void run(){
      // The flag is read when the task runs, so setting timerStopped after scheduling still
      // cancels the search.
      if (!controller.timerStopped){
         controller.onSearched(query);
      }
   }
}

/*
 * Click listener bound to one Friend that reports each click through onItemSelect on the adapter's
 * itemClickListener.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import android.view.View;

import app.friends.Friend;

public final class FriendItemClickListener implements View.OnClickListener{
   public final SearchFriendsTeamsAdapter adapter;
   public final Friend item;

   public FriendItemClickListener(SearchFriendsTeamsAdapter adapter,Friend item){
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view){
      // The field is read at click time, so a listener replaced after binding still receives the
      // event.
      adapter.itemClickListener.onItemSelect(item);
   }
}

/*
 * Click listener that, like FriendItemClickListener, passes its stored Friend to onItemSelect on
 * the adapter's itemClickListener.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import android.view.View;

import app.friends.Friend;

public final class FriendItemTapListener implements View.OnClickListener{
   public final SearchFriendsTeamsAdapter adapter;
   public final Friend item;

   public FriendItemTapListener(SearchFriendsTeamsAdapter adapter,Friend item){
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view){
      // The clicked View is ignored; only the stored Friend is reported.
      adapter.itemClickListener.onItemSelect(item);
   }
}

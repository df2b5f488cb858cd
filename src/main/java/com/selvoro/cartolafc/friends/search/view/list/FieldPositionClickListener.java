/*
 * Click listener that branches on an int kind. Kind 0 reports the Friend through the adapter's
 * action listener. Any other kind tells a FieldPositionCallback to deselect the given
 * FieldPositionViewModel.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import android.view.View;

import app.friends.Friend;

import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionCallback;
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel;

public final class FieldPositionClickListener implements View.OnClickListener{
   public final int kind;
   public final Object target;
   public final Object item;

   public FieldPositionClickListener(int kind,Object target,Object item){
      this.kind = kind;
      this.target = target;
      this.item = item;
   }

   @Override
   public final void onClick(View view){
      // Target and item are cast only on click, so a mismatched pair throws ClassCastException at
      // that point.
      switch (kind) {
         case 0:
            {
               SearchFriendsTeamsAdapter adapter = (SearchFriendsTeamsAdapter) target;
               Friend friend = (Friend) item;
               // Goes through the action listener's onFriendTap, not the item click listener that
               // the other kind-0 branches use.
               adapter.getActionListener().onFriendTap(friend);
               return;
            }
         default:
            {
               FieldPositionCallback callback = (FieldPositionCallback) target;
               FieldPositionViewModel viewModel = (FieldPositionViewModel) item;
               callback.onDeselect(viewModel);
               return;
            }
      }
   }
}

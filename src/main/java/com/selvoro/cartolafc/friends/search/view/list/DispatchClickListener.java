/*
 * Click listener whose action depends on an int kind fixed at construction. Kind 0 forwards a
 * Friend to the adapter's item click listener. Every other kind submits a ChangePasswordForm
 * through ChangePasswordFragment.changePassword. The target and item are kept as plain Objects and
 * are read only at click time.
 */
package com.selvoro.cartolafc.friends.search.view.list;

import android.view.View;

import app.friends.Friend;

import changepassword.ChangePasswordForm;

import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.ChangePasswordFragment;

public final class DispatchClickListener implements View.OnClickListener{
   /**
    * Only 0 picks the friend branch; any other value, including negative ones such as -1, takes
    * the password branch.
    */
   public final int kind;
   public final Object target;
   public final Object item;

   public DispatchClickListener(int kind,Object target,Object item){
      this.kind = kind;
      this.target = target;
      this.item = item;
   }

   @Override
   public final void onClick(View view){
      // Kind 0 needs an adapter and a Friend; any other kind needs a ChangePasswordFragment and a
      // ChangePasswordForm, or the casts throw ClassCastException.
      switch (kind) {
         case 0:
            {
               SearchFriendsTeamsAdapter adapter = (SearchFriendsTeamsAdapter) target;
               Friend friend = (Friend) item;
               // Calls onItemClick here, whereas FriendItemClickListener calls onItemSelect on the
               // same listener.
               adapter.getItemClickListener().onItemClick(friend);
               return;
            }
         default:
            {
               ChangePasswordFragment fragment = (ChangePasswordFragment) target;
               ChangePasswordForm form = (ChangePasswordForm) item;
               fragment.changePassword(form);
               return;
            }
      }
   }
}

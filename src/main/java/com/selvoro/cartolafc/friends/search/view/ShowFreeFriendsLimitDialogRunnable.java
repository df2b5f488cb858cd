/*
 * Runnable that builds a ConfirmationDialog on the activity, sets a confirm callback bound to that
 * activity, and shows the dialog.
 */
package com.selvoro.cartolafc.friends.search.view;

import app.ui.dialogs.ConfirmationDialog;

public final class ShowFreeFriendsLimitDialogRunnable implements Runnable{
   public final SearchFriendsTeamsActivity activity;

   public ShowFreeFriendsLimitDialogRunnable(SearchFriendsTeamsActivity activity){
      this.activity = activity;
   }

   @Override
   public final void run(){
      int defaultState = SearchFriendsTeamsActivity.DEFAULT_STATE;
      SearchFriendsTeamsActivity activity = this.activity;
      ConfirmationDialog confirmationDialog = new ConfirmationDialog(activity);
      // onConfirm is assigned before show(), so the dialog handles a confirm tap from the moment
      // it appears.
      confirmationDialog.onConfirm = new SearchFriendsTeamsActivity$showFreeFriendsLimitDialog$1(activity);
      confirmationDialog.show();
   }
}

/*
 * Reloads the round when the retry control is tapped, by calling loadRound on the activity that
 * owns this listener.
 */
package com.selvoro.cartolafc.minelia;

import android.view.View;

public final class MineLiaRetryClickListener implements View.OnClickListener {
   public final MineLiaActivity activity;

   public MineLiaRetryClickListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.loadRound();
   }
}

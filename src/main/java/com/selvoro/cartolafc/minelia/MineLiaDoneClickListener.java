/*
 * Closes the activity with result -1, which is Activity.RESULT_OK, when done is tapped; setResult
 * comes before finish so the caller receives it.
 */
package com.selvoro.cartolafc.minelia;

import android.app.Activity;
import android.view.View;

public final class MineLiaDoneClickListener implements View.OnClickListener {
   public final MineLiaActivity activity;

   public MineLiaDoneClickListener(MineLiaActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity activity = this.activity;
      activity.setResult(-1);
      activity.finish();
   }
}

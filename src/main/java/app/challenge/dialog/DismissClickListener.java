/*
 * A click listener bound to one ChallengeDialog that dismisses it on any click, whichever view was
 * clicked.
 */
package app.challenge.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final ChallengeDialog dialog;

   public DismissClickListener(ChallengeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}

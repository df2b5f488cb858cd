/*
 * Click handler that closes the substitute bottom sheet and then, if the fragment has a presenter,
 * passes it the item's add-substitute bundle through onAction.
 */
package app.dialog6;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
   public final SubstituteBottomSheetFragment dialog;
   public final SubstituteBottomSheetViewModel item;

   public ActionClickListener(SubstituteBottomSheetFragment dialog, SubstituteBottomSheetViewModel item) {
      this.dialog = dialog;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      SubstituteBottomSheetFragment fragment = dialog;
      // Dismissal runs before the presenter check, so the sheet closes even when presenter is
      // null.
      fragment.dismiss();
      SelectionListener listener = fragment.presenter;
      if (listener != null) {
         listener.onAction(item.getAddSubstituteBundle());
      }
   }
}

/*
 * When a dialog is shown, forces its Material bottom sheet into the expanded state rather than
 * leaving it in its initial state.
 */
package app.dialog6;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandOnShowListener implements DialogInterface.OnShowListener {

   @Override
   public final void onShow(final DialogInterface dialogInterface) {
      // The cast assumes this listener is set on a BottomSheetDialog; any other dialog type throws
      // ClassCastException.
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
      FrameLayout layout = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
      // If the design_bottom_sheet container is not found, the dialog is left as it is.
      if (layout != null) {
         BottomSheetBehavior from = BottomSheetBehavior.from(layout);
         from.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
   }
}

/*
 * Forces a bottom sheet dialog to open fully expanded as soon as it is shown, by finding the
 * sheet's container view and setting the state of its behavior.
 */
package bottomsheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        // The cast assumes every dialog given to this listener is a BottomSheetDialog. Any other
        // dialog type throws ClassCastException.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior<?> from = BottomSheetBehavior.from(frameLayout);
            from.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

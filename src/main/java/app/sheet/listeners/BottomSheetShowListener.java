/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, by finding the Material sheet
 * container and setting its behavior state.
 */
package app.sheet.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Attaching this listener to any dialog other than a BottomSheetDialog throws
        // ClassCastException on show.
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
    }
}

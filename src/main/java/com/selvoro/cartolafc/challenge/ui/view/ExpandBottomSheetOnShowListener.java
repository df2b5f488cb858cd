/*
 * Opens a bottom sheet dialog fully expanded when it is shown.
 */
package com.selvoro.cartolafc.challenge.ui.view;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandBottomSheetOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; the cast throws if this listener is
        // attached to anything other than a BottomSheetDialog.
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet)).setState(3);
    }
}

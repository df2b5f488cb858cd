/*
 * When a BottomSheetDialog is shown, finds the Material design_bottom_sheet container and sets its
 * BottomSheetBehavior to expanded, so the sheet opens fully instead of collapsed.
 */
package com.selvoro.cartolafc.customization.color.colorselector.view;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandBottomSheetOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast requires that this listener is attached only to a BottomSheetDialog; any other
        // dialog type throws ClassCastException.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        FrameLayout navView =
            (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(navView)
            .setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

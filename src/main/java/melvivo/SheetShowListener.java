/*
 * When a BottomSheetDialog is shown, finds its Material bottom-sheet container and forces it to
 * the expanded state, so the sheet opens at full height instead of its collapsed peek height.
 */
package melvivo;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		int i = MelviVoBottomSheet.DEFAULT_VALUE;
		BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
		FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);

		// If the container is absent, the sheet keeps its default state.
		if (frameLayout != null) {
			BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}

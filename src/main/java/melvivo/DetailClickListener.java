/*
 * On click, dismisses the sheet first and then, if the sheet has a SelectionListener, reports the
 * item's athlete id through onChanged.
 */
package melvivo;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
	
	public final MelviVoBottomSheet dialog;

	public final AthleteBottomSheetViewModel item;

	public DetailClickListener(MelviVoBottomSheet dialog, AthleteBottomSheetViewModel item) {
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		int i = MelviVoBottomSheet.DEFAULT_VALUE;
		dialog.dismiss();
		// A null listener means the click only dismisses.
		SelectionListener selectionListener = dialog.getListener();
		if (selectionListener != null) {
			selectionListener.onChanged(item.getMelviVo().getAthleteId());
		}
	}
}

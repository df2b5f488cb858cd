/*
 * On confirm, tells the dialog's onConfirm callback, if one is set, whether the use-extra option
 * is checked, then always dismisses the dialog.
 */
package reactivation;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConfirmClickListener implements View.OnClickListener {
	public final ReactivateDialog dialog;

	public ConfirmClickListener(ReactivateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		ReactivateDialog reactivateDialog = this.dialog;
		// With nothing checked the ID is -1, so useExtra is false.
		boolean useExtra = reactivateDialog.binding.radioGroup.getCheckedRadioButtonId() == R.id.reactivate_use_extra;
		Function1 function1 = reactivateDialog.onConfirm;
		if (function1 != null) {
			function1.invoke(useExtra);
		}
		reactivateDialog.dismiss();
	}
}

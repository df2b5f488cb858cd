/*
 * Enables the button held in the dialog's binding on any radio selection change, whatever option
 * is picked; nothing here disables it again.
 */
package reactivation;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
	public final ReactivateDialog dialog;

	public RadioCheckListener(ReactivateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.dialog.binding.button.setEnabled(true);
	}
}

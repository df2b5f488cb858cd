/*
 * One click listener class serving two targets, chosen by type: type 0 treats the target as a
 * ReactivateDialog, any other type as a CustomMessageItemView.
 */
package reactivation;

import android.view.KeyEvent;
import android.view.View;

import com.urbanairship.messagecenter.CustomMessageItemView;

public final class ForwardClickListener implements View.OnClickListener {
	public final int type;

	public final KeyEvent.Callback target;

	public ForwardClickListener(KeyEvent.Callback target, int type) {
		this.type = type;
		this.target = target;
	}

	// Type 0 dismisses the dialog; any other type forwards the click to the message item's listener
	@Override
	public final void onClick(View v) {
		int i = this.type;
		KeyEvent.Callback obj = this.target;
		switch (i) {
			case 0:
				((ReactivateDialog) obj).dismiss();
				return;
			default:
				// The target must be a CustomMessageItemView or this cast throws; the selection
				// listener gets the item view, not the clicked v, and a null listener makes the
				// click a no-op.
				CustomMessageItemView customMessageItemView = (CustomMessageItemView) obj;
				View.OnClickListener onClickListener = customMessageItemView.messageSelectionListener;
				if (onClickListener != null) {
					onClickListener.onClick(customMessageItemView);
					return;
				}
				return;
		}
	}
}

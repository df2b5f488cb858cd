/*
 * Routes one click to one of three actions chosen by kind, and the target's type is fixed by that
 * kind: 0 dismisses a BottomDialog, 1 notifies an ActionBottomSheet's handler and then dismisses
 * it, and 2 invokes a callback.
 */
package dialogs3;

import android.view.View;

import bottomsheet.ActionBottomSheet;
import bottomsheet.SheetStateCallback;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
	// Selects which kind of target this listener acts on.
	public final int kind;

	public final Object target;

	public ClickHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 0:
			BottomDialog it = (BottomDialog) target;
			it.dismiss();
			break;
		case 1:
			ActionBottomSheet actionBottomSheet = (ActionBottomSheet) target;
			SheetStateCallback sheetStateCallback = actionBottomSheet.getHandler();
			// The handler is optional; the sheet is dismissed whether or not one is set.
			if (sheetStateCallback != null) {
				sheetStateCallback.onLoadStarted();
			}
			actionBottomSheet.dismiss();
			break;
		case 2:
			Function0<Unit> onConfirmAction = (Function0<Unit>) target;
			onConfirmAction.invoke();
			break;
		// Any kind other than 0, 1 or 2 does nothing.
		}
	}
}

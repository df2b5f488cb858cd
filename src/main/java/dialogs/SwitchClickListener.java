/*
 * Handles the secondary actions for the same three targets and action codes as
 * RoutingClickListener. Action 0 runs a KnockoutStepOneDialog's dismissAction and closes it, 1
 * only dismisses a CarouselView without running onCompleted, and 2 reports onOpened to an options
 * sheet's presenter before dismissing the sheet. A mismatched action and target fails at the cast
 * with ClassCastException.
 */
package dialogs;

import android.view.View;

import app.sheet.listeners.OptionsBottomSheet;
import app.sheet.listeners.SheetCallbacks;
import app.ui2.CarouselView;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    // Dispatches the click to the handler selected by action.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action outside 0 to 2 does nothing.
        switch (this.action) {
            case 0:
                KnockoutStepOneDialog knockoutStepOneDialog = (KnockoutStepOneDialog) this.target;
                Function0<Unit> function0 = knockoutStepOneDialog.dismissAction;
                // A null dismissAction still lets the dialog close.
                if (function0 != null) {
                    function0.invoke();
                }
                knockoutStepOneDialog.dismiss();
                return;
            case 1:
                CarouselView carouselView = (CarouselView) this.target;
                carouselView.dismiss();
                return;
            case 2:
                OptionsBottomSheet optionsBottomSheet = (OptionsBottomSheet) this.target;
                SheetCallbacks sheetCallbacks = optionsBottomSheet.getPresenter();
                // A null presenter skips onOpened, but the sheet is still dismissed.
                if (sheetCallbacks != null) {
                    sheetCallbacks.onOpened();
                }
                optionsBottomSheet.dismiss();
                return;
        }
    }
}

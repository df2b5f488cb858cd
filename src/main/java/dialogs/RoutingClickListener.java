/*
 * Routes a click to one of three targets chosen by an integer action fixed at construction. Action
 * 0 confirms and closes a KnockoutStepOneDialog, 1 closes a CarouselView then runs its completion
 * callback, and 2 tells an options sheet's presenter it was cancelled, then dismisses the sheet.
 * The target is stored as Object and cast in each branch, so the caller must pair each action with
 * its matching target type.
 */
package dialogs;

import android.view.View;

import app.sheet.listeners.OptionsBottomSheet;
import app.sheet.listeners.SheetCallbacks;
import app.ui2.CarouselView;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoutingClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RoutingClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    // Dispatches the click to the handler selected by action.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The confirm callback runs before dismiss, while the dialog is still showing.
                KnockoutStepOneDialog knockoutStepOneDialog = (KnockoutStepOneDialog) this.target;
                Function0<Unit> function0 = knockoutStepOneDialog.confirmAction;
                if (function0 != null) {
                    function0.invoke();
                }
                knockoutStepOneDialog.dismiss();
                return;
            case 1:
                // Here the order is reversed: the carousel is dismissed first, then onCompleted
                // runs.
                CarouselView carouselView = (CarouselView) this.target;
                carouselView.dismiss();
                Function0<Unit> function02 = carouselView.onCompleted;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 2:
                OptionsBottomSheet optionsBottomSheet = (OptionsBottomSheet) this.target;
                SheetCallbacks sheetCallbacks = optionsBottomSheet.getPresenter();
                // A null presenter skips the callback, but the sheet is still dismissed.
                if (sheetCallbacks != null) {
                    sheetCallbacks.onCancelled();
                }
                optionsBottomSheet.dismiss();
                return;
        }
    }
}

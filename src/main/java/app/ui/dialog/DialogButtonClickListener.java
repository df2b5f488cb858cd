/*
 * On click, runs the dialog's onConfirm callback if one is set and then dismisses the dialog. The
 * callback is read at click time, so it can be assigned after this listener is built.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;

    public DialogButtonClickListener(ConfirmationDialog confirmationDialog) {
        this.dialog = confirmationDialog;
    }

    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        Function0<Unit> function0 = confirmationDialog.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        confirmationDialog.dismiss();
    }
}

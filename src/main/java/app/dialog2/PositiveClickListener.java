/*
 * Click handler for the dialog's positive button: invokes onPositive if the caller set it, and
 * dismisses the dialog in every case.
 */
package app.dialog2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public PositiveClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        // Fetched on each click, so a later assignment or a null reset takes effect.
        Function0<Unit> function0 = confirmDialog.onPositive;
        if (function0 != null) {
            function0.invoke();
        }
        confirmDialog.dismiss();
    }
}

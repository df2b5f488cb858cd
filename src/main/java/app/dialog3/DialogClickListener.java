/*
 * Handles the orange button of a ConfirmationDialog. It reads the dialog's onDismiss when the
 * click happens, invokes it if it is set, and then dismisses the dialog.
 */
package app.dialog3;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {

    public final ConfirmationDialog dialog;

    public DialogClickListener(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog dialog = this.dialog;
        Function0<Unit> onDismiss = dialog.onDismiss;
        if(onDismiss != null) {
            onDismiss.invoke();
        }

        // Dismissal runs whether or not onDismiss was set.
        dialog.dismiss();
    }
}

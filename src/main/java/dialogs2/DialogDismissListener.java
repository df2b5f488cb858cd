/*
 * Runs a ConfirmDialog's onSecondaryClick callback whenever that dialog is dismissed.
 */
package dialogs2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback is read at dismiss time, so one set after construction is used; a null
        // callback does nothing.
        final Function0<Unit> onSecondaryClick = this.dialog.onSecondaryClick;
        if (onSecondaryClick != null) {
            onSecondaryClick.invoke();
        }

    }
}

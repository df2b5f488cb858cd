/*
 * Routes a click to one of three targets chosen by kind: 0 means a ConfirmDialog, 1 an
 * AdvertisementDialog, and any other value a ButtonPlugin. The target is cast only when the click
 * happens, so the kind given to the constructor must match the target's type or the click throws
 * ClassCastException.
 */
package app.ui3;

import android.view.View;

import advertisement.dialog.AdvertisementDialog;

import io.meltaria.player.plugin.control.ButtonPlugin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The confirm callback runs before the dismiss, so it still sees the dialog open. With
            // no callback set, the click only dismisses.
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                Function0<Unit> onConfirm = confirmDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                return;
            // Same order for the advertisement dialog: the optional close action runs first, then
            // the dialog is dismissed.
            case 1:
                AdvertisementDialog advertisementDialog = (AdvertisementDialog) target;
                Function0<Unit> onCloseAction = advertisementDialog.onCloseAction;
                if (onCloseAction != null) {
                    onCloseAction.invoke();
                }
                advertisementDialog.dismiss();
                return;
            default:
                ((ButtonPlugin) target).onClick();
                return;
        }
    }
}

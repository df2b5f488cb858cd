/*
 * Dispatches a click on kind: with 0 the target is a ConfirmationDialog whose optional onConfirm
 * runs before the dialog is dismissed, and with any other value the target is a VideoActivity that
 * is finished. The target's type must match the kind or the cast fails with ClassCastException.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.view.View;

import com.selvoro.cartolafc.videos.video.VideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConfirmationDialog dialog = (ConfirmationDialog) target;
                Function0<Unit> onConfirm = dialog.onConfirm;
                // onConfirm is read at click time, so a callback assigned after the listener was
                // built is still used.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                // Dismissal happens even when no callback is set.
                dialog.dismiss();
                return;
            }
            default: {
                final Activity activity = (VideoActivity) target;
                activity.finish();
                return;
            }
        }
    }
}

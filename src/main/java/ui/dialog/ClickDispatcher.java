/*
 * Routes a view click to one of two fixed actions, chosen by kind and applied to the target given
 * at construction.
 */
package ui.dialog;

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementFragment;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final View.OnCreateContextMenuListener target;

    /**
     * The target's class must match the kind: an ActionDialog for 0 and a
     * FamilyMemberManagementFragment for 1, or the cast in onClick throws ClassCastException.
     */
    public ClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int kind) {
        this.kind = kind;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener listener = this.target;
        // Kind 0 runs the dialog's onConfirm if set. Kind 1 calls the fragment's onStart. Any
        // other kind does nothing.
        switch (kind) {
            case 0: {
                ActionDialog dialog = (ActionDialog) listener;
                Function0<Unit> onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                // Dismissal follows onConfirm and happens whether or not onConfirm was set, so the
                // callback runs before the dialog is dismissed.
                dialog.dismiss();
                return;
            }
            case 1: {
                FamilyMemberManagementFragment fragment = (FamilyMemberManagementFragment) listener;
                fragment.onStart();
                return;
            }
        }
    }
}

/*
 * Click listener whose variant picks the action. Variant 0 treats the target as a
 * DiscardChangesDialog, runs its discard callback and then dismisses it. Any other variant treats
 * the target as a Function0 and invokes it.
 */
package com.selvoro.cartolafc.dialog.customization;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public DialogOptionClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // A target of the wrong type for its variant fails here with ClassCastException.
                DiscardChangesDialog dialog = (DiscardChangesDialog) target;
                dialog.getOnClickDiscard().invoke();
                dialog.dismiss();
                return;
            default:
                Function0 action = (Function0) target;
                action.invoke();
                return;
        }
    }
}

package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;

import app.dialog3.InfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener of the {@link InfoDialog} positive button.
 */
public final class ComparisonClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 needs an InfoDialog target. A mismatched target fails the cast on
     * click.
     */
    private final int action;
    private final Object target;

    public ComparisonClickListener(final Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        // Any action other than 0 is the dialog's; 0 (the comparison screen's download button)
        // does nothing.
        if (action != 0) {
            InfoDialog infoDialog = ((InfoDialog) target);
            // The optional callback runs before the dialog is dismissed.
            Function0<Unit> onDismiss = infoDialog.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            infoDialog.dismiss();
        }
    }
}

/*
 * Opens a BottomDialog each time the observed flag is true, with InvalidSubstituteAlertAction run
 * when it is dismissed. A false value does nothing, and no dialog appears while the fragment has
 * no context.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.content.Context;

import androidx.lifecycle.Observer;

import dialogs3.BottomDialog;

public final class InvalidSubstituteObserver implements Observer<Boolean> {
    public final LineUpFragment fragment;

    public InvalidSubstituteObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool) {
            LineUpFragment lineUpFragment = this.fragment;
            Context context = lineUpFragment.getContext();
            if (context != null) {
                // Each true value builds a new dialog.
                BottomDialog bottomDialog = new BottomDialog(context);
                bottomDialog.onDismiss = new InvalidSubstituteAlertAction(lineUpFragment);
                bottomDialog.show();
            }
        }
    }
}

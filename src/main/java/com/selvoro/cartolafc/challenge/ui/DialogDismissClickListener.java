/*
 * Handles a click in one of two ways chosen by kind. The target arrives as a context-menu listener
 * and is cast when used. Kind 0 treats it as a Fragment and asks that fragment's activity to go
 * back. Any other kind treats it as a ChallengeDialog, runs its confirm callback and closes it.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.challenge.dialog.ChallengeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public DialogDismissClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.kind = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (kind) {
            case 0:
                // A target of the wrong type for its kind fails here with ClassCastException.
                Fragment headToHeadFormFragment = (Fragment) onCreateContextMenuListener;
                ComponentActivity activity = headToHeadFormFragment.getActivity();
                // A fragment that is not attached has no activity, so the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                ChallengeDialog challengeDialog = (ChallengeDialog) onCreateContextMenuListener;
                Function0<Unit> function0 = challengeDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                // The dialog is dismissed even when no onConfirm callback is set.
                challengeDialog.dismiss();
                return;
        }
    }
}

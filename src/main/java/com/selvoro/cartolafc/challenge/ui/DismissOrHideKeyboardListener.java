/*
 * Click listener that does one of two things, chosen by an integer mode fixed at construction. In
 * mode 0 the target is a HeadToHeadFormFragment, and a click hides the soft keyboard for whichever
 * view has focus in that fragment's activity. In any other mode the target is a
 * ConfirmationDialog, and a click dismisses it.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.ui.dialog.ConfirmationDialog;

public final class DismissOrHideKeyboardListener implements View.OnClickListener {
    /**
     * Selects the action: 0 hides the keyboard and every other value dismisses the dialog. It also
     * fixes the runtime type that target must have, and a mismatched pair fails with
     * ClassCastException on the first click.
     */
    public final int switching_field;
    /**
     * Typed as the shared interface so that one field can hold either the fragment or the dialog;
     * the concrete type is recovered by a cast in onClick.
     */
    public final View.OnCreateContextMenuListener target;

    public DismissOrHideKeyboardListener(View.OnCreateContextMenuListener target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int switching_field = this.switching_field;
        View.OnCreateContextMenuListener target = this.target;
        switch (switching_field) {
            case 0:
                {
                    // Hides the soft keyboard of the currently focused view
                    Fragment fragment = (HeadToHeadFormFragment) target;
                    Context context = fragment.getActivity();
                    // Stays null when the fragment has no activity or when nothing in that
                    // activity has focus.
                    IBinder windowToken = null;
                    InputMethodManager inputMethodManager = (InputMethodManager) (context != null
                            ? context.getSystemService("input_method") : null);
                    // The activity is looked up a second time here to find the focused view, whose
                    // window token identifies the window that owns the keyboard.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            windowToken = currentFocus.getWindowToken();
                        }
                    }
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                    return;
                }
            default:
                {
                    Dialog dialog = (ConfirmationDialog) target;
                    dialog.dismiss();
                    return;
                }
        }
    }
}

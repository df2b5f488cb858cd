/*
 * On the D-pad centre key, toggles the soft keyboard for a form field and consumes the key.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import widget.FormField;

public final class EnterKeyListener implements View.OnKeyListener {

    public final FormField formField;

    public EnterKeyListener(FormField formField) {
        this.formField = formField;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Key code 23 is KEYCODE_DPAD_CENTER; every other key is left to the view.
        if (i != 23) {
            return false;
        }
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(this.formField.getContext(), InputMethodManager.class);
        if (inputMethodManager == null) {
            // The key is consumed even when no input method manager is found.
            return true;
        }
        // Acting only on ACTION_DOWN stops the matching key-up from toggling the keyboard back.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            inputMethodManager.toggleSoftInput(2, 0);
        }
        return true;
    }
}

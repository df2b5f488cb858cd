/*
 * Hides the soft keyboard when the IME reports the Next action on a form field, without consuming
 * the action.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import widget.FormField;

public final class EditorDoneListener implements TextView.OnEditorActionListener {

    public final FormField formField;

    public EditorDoneListener(FormField formField) {
        this.formField = formField;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Masking with 255 keeps just the IME action bits, and action 5 is
        // EditorInfo.IME_ACTION_NEXT.
        if ((i & 255) == 5) {
            View view = this.formField;
            // The manager may be null, in which case nothing is hidden.
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Returns false so the platform's own handling of the action still runs.
        return false;
    }
}

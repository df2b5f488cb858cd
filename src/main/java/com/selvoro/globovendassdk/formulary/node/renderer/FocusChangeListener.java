/*
 * Reacts to an input field's focus changes: sends focusIn or focusOut, and on blur hides the
 * keyboard, validates the text, sends a "validated" event when flag bit 2 is set, then calls the
 * node's validation listeners.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;
import widget.FormField;
import app.event.Event2;
import com.selvoro.globovendassdk.formulary.node.InputNode;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    /**
     * Bit 2 sends fieldName + ".validated" after blur validation.
     */
    public final int flags;

    public final InputNode inputNode;

    public final InputUtils inputUtils;

    public final FormField formField;

    public FocusChangeListener(int i, InputNode inputNode, InputUtils inputUtils, FormField formField) {
        this.inputNode = inputNode;
        this.formField = formField;
        this.inputUtils = inputUtils;
        this.flags = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.inputNode.dispatchEvent(z ? "focusIn" : "focusOut", new Event2<>(null, this.formField, this.inputNode));
        if (!z) {
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(this.formField.getContext(), InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(this.formField.getWindowToken(), 0);
            }
            // A null text is treated as empty so validation always gets a string.
            Object text = this.formField.getText();
            if (text == null) {
                text = "";
            }
            // Resets the node's errors, sets valid and sends "validationState" before the steps
            // below read valid.
            InputUtils.validate(this.inputNode, text.toString());
            if ((this.flags & 2) == 2) {
                String eventName = this.inputNode.fieldName + ".validated";
                this.inputNode.dispatchEvent(eventName, new Event2<>(Boolean.valueOf(this.inputNode.valid), null, this.inputNode));
            }
            // A listener runs only while the node is still valid; if an earlier listener's
            // ActionCallback reports false synchronously, valid turns false and the remaining
            // listeners are skipped.
            for (Function2 function2 : this.inputNode.validation.validationListeners) {
                if (this.inputNode.valid) {
                    function2.invoke(text.toString(), new ActionCallback(function2, this.inputNode));
                }
            }
        }
    }
}

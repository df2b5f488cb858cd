/*
 * Watches an input's text: each change sends an "input" event, stores the text in the node's data
 * under fieldName, and validates when flag bit 4 is set.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.text.Editable;

import widget.TextWatcherBase;
import app.event.Event2;
import app.state.LabeledValue;
import com.selvoro.globovendassdk.formulary.node.InputNode;

public final class TextChangeWatcher extends TextWatcherBase {

    public final InputNode inputNode;

    public final String label;

    public final int flags;

    public final InputUtils inputUtils;

    public TextChangeWatcher(InputNode inputNode, String str, int i, InputUtils inputUtils) {
        this.inputNode = inputNode;
        this.label = str;
        this.flags = i;
        this.inputUtils = inputUtils;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable != null) {
            // The event pairs this watcher's label with the full current text.
            this.inputNode.dispatchEvent("input", new Event2<>(new LabeledValue(this.label, editable.toString()), null, null));
            String str = this.inputNode.fieldName;
            if (str != null) {
                // Skipped when fieldName is null, so unnamed inputs keep no stored value.
                this.inputNode.getData().getValues().put(str, editable.toString());
            }
            // Bit 4 validates on every change, which also sends "validationState" each time.
            if ((this.flags & 4) == 4) {
                InputUtils.validate(this.inputNode, editable.toString());
            }
        }
    }
}

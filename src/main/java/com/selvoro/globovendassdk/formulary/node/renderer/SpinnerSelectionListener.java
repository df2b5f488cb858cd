/*
 * Turns spinner selections on a select node into "validationState" and "change" events, treating a
 * flagged first item as no choice.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.selvoro.globovendassdk.formulary.node.SelectNode;
import com.selvoro.globovendassdk.formulary.validation.ValidatorsKt;

import org.jetbrains.annotations.NotNull;

import app.event.Event2;
import app.state.KeyedValue;
import app.state.LabeledValue;
import app.state.ValidationState;
import widget.SelectAdapter;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SelectNode selectNode;

    public final SelectAdapter adapter;

    public final Spinner spinner;

    public SpinnerSelectionListener(SelectNode selectNode, SelectAdapter selectAdapter, Spinner spinner) {
        this.selectNode = selectNode;
        this.adapter = selectAdapter;
        this.spinner = spinner;
    }

    @Override
    public final void onItemSelected(@NotNull AdapterView<?> adapterView, View view, int i, long j) {
        // Ignores selections while the node is hidden or while the adapter is refilling itself.
        if (this.selectNode.isVisibleInTree() && !this.adapter.updating) {
            KeyedValue keyedValue = this.adapter.getItem(i);
            View view2 = this.selectNode.viewRef.get();
            // A flagged item at position 0 on a required select reports invalid and returns before
            // any change event.
            if (i == 0 && this.adapter.getItem(i).getFlag() && this.selectNode.validators.contains(ValidatorsKt.getRequiredValidator())) {
                this.selectNode.dispatchEvent("validationState", new Event2<>(new ValidationState(this.selectNode.fieldName, false, null), view2, null));
                return;
            }
            // Without the required validator, a flagged first item is sent as a null value and the
            // state is always valid.
            if (!this.selectNode.validators.contains(ValidatorsKt.getRequiredValidator())) {
                if (i == 0 && this.adapter.getItem(i).getFlag()) {
                    keyedValue = null;
                }
                this.selectNode.dispatchEvent("validationState", new Event2<>(new ValidationState(this.selectNode.fieldName, true, null), view2, null));
            }
            // A required select with a real choice reports valid, but only when it has a field
            // name.
            if (this.selectNode.validators.contains(ValidatorsKt.getRequiredValidator())) {
                String str = this.selectNode.fieldName;
                if (str != null) {
                    this.selectNode.dispatchEvent("validationState", new Event2<>(new ValidationState(str, true, null), view2, null));
                }
            }
            // With a field name the change carries a LabeledValue of name and item; without one it
            // carries the raw item along with the spinner and the node.
            String str2 = this.selectNode.fieldName;
            if (str2 != null) {
                this.selectNode.dispatchEvent("change", new Event2<>(new LabeledValue(str2, keyedValue), view2, null));
            } else {
                this.selectNode.dispatchEvent("change", new Event2<>(keyedValue, this.spinner, this.selectNode));
            }
        }
    }

    /**
     * Nothing is sent when the selection is cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

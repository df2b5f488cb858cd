package com.selvoro.globoidsdk.view.userdata;

/**
 * Validates the field when its input loses focus.
 */
public class ValueFieldLostFocusListener extends OnLostFocusListener {
    private final ValueField<?> field;

    public ValueFieldLostFocusListener(ValueField<?> field) {
        this.field = field;
    }

    @Override
    public void onLostFocus() {
        field.validate();
    }
}

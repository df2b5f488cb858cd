package com.selvoro.globoidsdk.view.userdata;

import android.text.Editable;

/**
 * Hands a numeric field's changed text on as a number: null when it is empty or not a number.
 */
abstract class IntegerTextWatcher extends AfterTextChangeWatcher {
    public abstract void afterTextChanged(Integer value);

    @Override
    public void afterTextChanged(Editable s) {
        Integer value;
        try {
            value = Integer.valueOf(s.toString().trim());
        } catch (NumberFormatException e) {
            value = null;
        }
        afterTextChanged(value);
    }
}

package com.selvoro.globoidsdk.view.userdata;

import android.text.TextWatcher;

/**
 * A TextWatcher for the form fields that only react once the text has changed.
 */
abstract class AfterTextChangeWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

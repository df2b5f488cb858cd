/*
 * After each edit, strips leading and trailing whitespace (every character up to U+0020, per
 * String.trim) by replacing the whole Editable.
 */
package com.selvoro.globoidsdk.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Removes spaces typed or pasted at either end of the field's text.
 */
public class TextTrimmedWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String trimmed = text.trim();
        // Replacing only on a change ends the loop: replace fires afterTextChanged again, and on
        // that pass the text already equals its trimmed form.
        if (!trimmed.equals(text)) {
            s.replace(0, s.length(), trimmed);
        }
    }
}

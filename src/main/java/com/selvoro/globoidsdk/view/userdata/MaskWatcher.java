/*
 * A TextWatcher that formats input against a mask in which '#' marks a slot for a typed character
 * and any other character is a literal the watcher inserts itself. It only acts while text grows:
 * beforeTextChanged notes whether the edit removes characters, and afterTextChanged then trims
 * text past the mask length and adds the next literal. isRunning keeps the watcher from reacting
 * to its own edits.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.text.Editable;
import android.text.TextWatcher;

class MaskWatcher implements TextWatcher {
    private final String mask;
    private boolean isRunning;
    private boolean isDeleting;

    MaskWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit that replaces more characters than it inserts counts as a deletion, so
        // afterTextChanged leaves the text alone and backspacing over a literal is not undone.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (isRunning || isDeleting) {
            return;
        }

        if (s == null || s.length() <= 0) {
            return;
        }

        // The edits below trigger this watcher again; the flag makes those nested calls return at
        // once.
        isRunning = true;
        int length = s.length();

        if (length >= mask.length()) {
            s.delete(mask.length(), length);
        }

        if (length < mask.length()) {
            // Example with mask "##/##": after two digits the length is 2 and mask.charAt(2) is
            // '/', so "12" becomes "12/".
            if (mask.charAt(length) != '#') {
                s.append(mask.charAt(length));
            } else if (mask.charAt(length - 1) != '#') {
                // Example with mask "##/##" and text "123": the length is 3, charAt(3) is '#' and
                // charAt(2) is '/', so "/" is inserted at index 2, giving "12/3".
                s.insert(length - 1, mask, length - 1, length);
            }
        }

        isRunning = false;
    }
}

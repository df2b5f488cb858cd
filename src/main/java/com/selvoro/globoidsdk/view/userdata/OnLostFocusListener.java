/*
 * Reacts only to losing focus: gaining focus calls nothing, and each loss calls onLostFocus once.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.view.View;

/**
 * Calls onLostFocus when the view loses focus.
 */
public abstract class OnLostFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            onLostFocus();
        }
    }

    public abstract void onLostFocus();
}

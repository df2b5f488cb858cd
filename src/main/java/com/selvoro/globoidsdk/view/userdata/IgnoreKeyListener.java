/*
 * Consumes every key down, key up and other key event by returning true without touching the
 * Editable, and reports TYPE_NULL so no soft keyboard is offered. The text therefore changes only
 * when code sets it.
 */
package com.selvoro.globoidsdk.view.userdata;

import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Takes every key and changes nothing, so the text can only be set by code.
 */
public class IgnoreKeyListener implements KeyListener {
    @Override
    public int getInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return true;
    }

    /**
     * No meta-key state is kept, so there is nothing to clear.
     */
    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
    }
}

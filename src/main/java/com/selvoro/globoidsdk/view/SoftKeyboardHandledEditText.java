/*
 * Extends EditText to report soft keyboard visibility to one registered listener, inferring it
 * from input events. Gaining focus or being clicked signals show, while a Back key press or the
 * Done editor action signals hide. Each override notifies the listener before passing the event to
 * the normal EditText handling. The listener must be set through the setter before any of these
 * events arrive, because every notification calls it directly.
 */
package com.selvoro.globoidsdk.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class SoftKeyboardHandledEditText extends EditText {

    private SoftKeyboardVisibilityChangeListener listener;

    public SoftKeyboardHandledEditText(Context context) {
        super(context);
    }

    public SoftKeyboardHandledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only ACTION_DOWN is checked, so a single Back press, which also sends ACTION_UP, reports
        // hide once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            listener.onSoftKeyboardHide();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            listener.onSoftKeyboardShow();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean performClick() {
        listener.onSoftKeyboardShow();
        return super.performClick();
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            listener.onSoftKeyboardHide();
        }
        super.onEditorAction(actionCode);
    }

    public void setOnSoftKeyboardVisibilityChangeListener(SoftKeyboardVisibilityChangeListener listener) {
        this.listener = listener;
    }

    interface SoftKeyboardVisibilityChangeListener {
        void onSoftKeyboardShow();
        void onSoftKeyboardHide();
    }
}

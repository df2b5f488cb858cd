/*
 * Gives a view focus on every touch and clicks it on press when it isn't clickable itself.
 */
package com.selvoro.globovendassdk.formulary.node.renderer;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFocusListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.requestFocus();
        // Only the down event clicks, so one tap gives one click.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && !view.isClickable()) {
            view.performClick();
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }
}

/*
 * Stores each touch's view-relative coordinates on the switch layout, where the click handlers
 * read them for the reveal animation.
 */
package com.selvoro.cartolafc.lineupview.view.switchbutton;

import android.view.MotionEvent;
import android.view.View;

public final class SwitchButtonTouchListener implements View.OnTouchListener {
    public final LineUpSwitchButtonLayout switchLayout;

    public SwitchButtonTouchListener(LineUpSwitchButtonLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switchLayout.startRadius = motionEvent.getX();
        switchLayout.endRadius = motionEvent.getY();

        // Returning false leaves the event unconsumed, so the view still delivers the click that
        // reads these values.
        return false;
    }
}

/*
 * On every touch of the spinner, installs the fragment's item-selected listener. It returns false
 * so the spinner still handles the touch as usual.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public final class SpinnerTouchListener implements View.OnTouchListener {

    public final Spinner spinner;

    public final LineUpFragment fragment;

    public SpinnerTouchListener(Spinner spinner2, LineUpFragment fragment2) {
        this.spinner = spinner2;
        this.fragment = fragment2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener is read from the fragment's spinnerListener holder and set again on each
        // touch, replacing any previous one.
        this.spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) this.fragment.spinnerListener.getValue());
        return false;
    }
}

/*
 * Once a ViewStub inflates, wraps its root in a ConstraintRootBinding and stores it on the lineup
 * fragment's sheetBinding field, so later code can reach the inflated views.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.bindings.ConstraintRootBinding;

public final class ConstraintLayoutInflateListener implements ViewStub.OnInflateListener {

    public final LineUpFragment fragment;

    public ConstraintLayoutInflateListener(LineUpFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The stub's root must be a ConstraintLayout; any other type throws ClassCastException
        // here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.fragment.sheetBinding = new ConstraintRootBinding(constraintLayout);
    }
}

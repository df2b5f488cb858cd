/*
 * Once a ViewStub inflates, wraps its root in a LinearRootBinding and stores it on the lineup
 * fragment's dialogBinding field.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import app.layout.bindings.LinearRootBinding;

public final class LinearLayoutInflateListener implements ViewStub.OnInflateListener {

    public final LineUpFragment fragment;

    public LinearLayoutInflateListener(LineUpFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout; any other type throws ClassCastException. A null root
        // is rejected just above with a NullPointerException naming rootView.
        LinearLayout linearLayout = (LinearLayout) view;
        this.fragment.dialogBinding = new LinearRootBinding(linearLayout);
    }
}

/*
 * Shows the fragment's refresh layout when the observed flag is true and removes it from layout
 * when false. The view is looked up through the fragment's viewBinding on each update, so updates
 * that arrive while there is no binding change nothing.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.layout.bindings.LineUpScreenBinding;

public final class VisibilityObserver implements Observer<Boolean> {
    public final LineUpFragment fragment;

    public VisibilityObserver(LineUpFragment lineUpFragment) {
        this.fragment = lineUpFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        int i;
        View refreshLayout;
        boolean booleanValue = bool.booleanValue();
        LineUpScreenBinding viewBinding = this.fragment.viewBinding;
        if (viewBinding != null) {
            refreshLayout = viewBinding.refreshLayout;
        } else {
            refreshLayout = null;
        }
        if (refreshLayout != null) {
            if (booleanValue) {
                i = 0;
            } else {
                i = 8;
            }
            // i is 0 (View.VISIBLE) for true and 8 (View.GONE) for false.
            refreshLayout.setVisibility(i);
        }
    }
}

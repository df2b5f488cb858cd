/*
 * Shows the progress view while the observed Boolean is true and sets it to GONE when it is false.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.layout.bindings.LineUpScreenBinding;

public final class ProgressVisibilityObserver implements Observer {
    public final LineUpFragment fragment;

    public ProgressVisibilityObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View progress;
        // The emitted value must not be null, because it is unboxed directly. A missing binding or
        // progress view skips the update.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LineUpScreenBinding binding = this.fragment.viewBinding;
        if (!(binding == null || (progress = binding.progress) == null)) {
            progress.setVisibility(booleanValue ? 0 : 8);
        }
    }
}

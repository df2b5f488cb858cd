/*
 * Shows or hides the root view of the header button inside the lineup card each time the observed
 * Boolean changes, reading the fragment's current view binding on every update.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import app.layout.bindings.GreenButtonBinding;
import app.layout.bindings.LineUpCardBinding;
import app.layout.bindings.LineUpScreenBinding;

public final class FieldVisibilityObserver implements Observer {
    public final LineUpFragment fragment;

    public FieldVisibilityObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view;
        Boolean isVisible = (Boolean) obj;
        LineUpScreenBinding binding = this.fragment.viewBinding;
        LineUpCardBinding lineUpHeader;
        GreenButtonBinding header;
        // Any link in the binding chain may be null, for example when the view binding is absent,
        // so the update is skipped instead of throwing.
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (header = lineUpHeader.header) != null) {
            view = header.rootView;
        } else {
            view = null;
        }
        if (view != null) {
            int i;
            // A null value counts as false, so the header becomes GONE (8); only true makes it
            // VISIBLE (0).
            if (isVisible != null && isVisible.booleanValue()) {
                i = 0;
            } else {
                i = 8;
            }
            view.setVisibility(i);
        }
    }
}

/*
 * Uses the observed Boolean to make the second section of the summary panel a tappable control or
 * a plain one. When true, the section gets the fragment's patrimony reset listener and a ripple,
 * and thirdIconView is shown. When false, the listener is cleared, the ripple is removed and the
 * icon is set to GONE.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ViewExtensions;
import app.layout.bindings.LineUpScreenBinding;
import app.ui.binding.StatsPanelBinding;

public final class ShareButtonObserver implements Observer {
    public final LineUpFragment fragment;

    public ShareButtonObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LineUpFragment fragment = this.fragment;
        LineUpScreenBinding binding = fragment.viewBinding;
        StatsPanelBinding sortSelector;
        View secondLayout;
        if (binding != null && (sortSelector = binding.sortSelector) != null && (secondLayout = sortSelector.secondLayout) != null) {
            View.OnClickListener onClickListener = null;
            if (booleanValue) {
                // The listener is fetched only when the value is true. False passes null, which
                // clears any listener set by an earlier true.
                onClickListener = (View.OnClickListener) fragment.patrimonyResetClickListener.getValue();
            }
            secondLayout.setOnClickListener(onClickListener);
            ViewExtensions.setRippleForeground(secondLayout, booleanValue);
        }
        // The icon update is separate from the block above, so it still runs when secondLayout is
        // missing.
        ImageView ivRightArrow = null;
        binding = fragment.viewBinding;
        if (binding != null && (sortSelector = binding.sortSelector) != null) {
            ivRightArrow = sortSelector.thirdIconView;
        }
        if (ivRightArrow != null) {
            ivRightArrow.setVisibility(booleanValue ? 0 : 8);
        }
    }
}

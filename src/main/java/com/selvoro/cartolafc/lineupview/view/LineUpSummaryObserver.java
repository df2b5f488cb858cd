/*
 * Renders a StatusItem into the summary panel of the lineup screen. It sets the two labels and the
 * icon, makes the panel visible, and decides whether tapping the panel runs the fragment's header
 * market listener. A null item hides the panel instead. Each step reads fragment.viewBinding again
 * and skips itself when any link in the binding chain is null, so each view is updated on its own.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.extensions.ViewExtensions;
import app.layout.bindings.LineUpScreenBinding;
import market.lineup.StatusItem;
import app.ui.binding.StatsPanelBinding;

public final class LineUpSummaryObserver implements Observer {
    public final LineUpFragment fragment;

    public LineUpSummaryObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        StatusItem statusItem = (StatusItem) obj;
        LineUpFragment fragment = this.fragment;
        ConstraintLayout view = null;
        // For a non-null item the panel is filled and shown, and the method returns before the
        // hiding code below.
        if (statusItem != null) {
            StatsPanelBinding sortSelector;
            TextView firstLabel;
            LineUpScreenBinding binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null && (firstLabel = sortSelector.firstLabel) != null) {
                // labelResId goes to setText as a string resource id, while the third label gets
                // text that getLabel() has already resolved.
                firstLabel.setText(statusItem.labelResId);
            }
            TextView txtThirdLabel = null;
            binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null) {
                txtThirdLabel = sortSelector.thirdLabel;
            }
            if (txtThirdLabel != null) {
                txtThirdLabel.setText(statusItem.getLabel());
            }
            ImageView ivLeftArrow = null;
            binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null) {
                ivLeftArrow = sortSelector.secondIconView;
            }
            if (ivLeftArrow != null) {
                // secondIconView is shown only for enabled items and is GONE otherwise.
                ivLeftArrow.setVisibility(statusItem.enabled ? 0 : 8);
            }
            View view2 = null;
            binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null) {
                view2 = sortSelector.contentLayout;
            }
            if (view2 != null) {
                // The panel is made visible here because an earlier null emission may have set it
                // to GONE.
                view2.setVisibility(0);
            }
            binding = fragment.viewBinding;
            boolean isActive = statusItem.active;
            ConstraintLayout contentLayout;
            if (binding != null && (sortSelector = binding.sortSelector) != null && (contentLayout = sortSelector.contentLayout) != null) {
                View.OnClickListener onClickListener;
                // An inactive item sets a null listener, so the panel stops reacting to taps. An
                // active item uses the value held by the fragment's headerMarketClickListener.
                if (isActive) {
                    onClickListener = (View.OnClickListener) fragment.headerMarketClickListener.getValue();
                } else {
                    onClickListener = null;
                }
                contentLayout.setOnClickListener(onClickListener);
            }
            binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null && (contentLayout = sortSelector.contentLayout) != null) {
                // The ripple foreground follows the same active flag, so touch feedback appears
                // only when a listener is set.
                ViewExtensions.setRippleForeground(contentLayout, isActive);
            }
            return;
        }
        // For a null item only the content layout is hidden; the labels and the listener keep
        // their last values.
        LineUpScreenBinding binding2 = fragment.viewBinding;
        StatsPanelBinding sortSelector2;
        if (binding2 != null && (sortSelector2 = binding2.sortSelector) != null) {
            view = sortSelector2.contentLayout;
        }
        if (view != null) {
            view.setVisibility(8);
        }
    }
}

/*
 * Shows the lineup price in the first section of the summary panel when a LineupPriceSection is
 * emitted, and hides that section when null is emitted.
 */
package com.selvoro.cartolafc.lineupview.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.counttextview.CountTextView;
import app.layout.bindings.LineUpScreenBinding;
import market.lineup.LineupPriceSection;
import app.ui.binding.StatsPanelBinding;

public final class PointsCountObserver implements Observer {
    public final LineUpFragment fragment;

    public PointsCountObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = null;
        LineupPriceSection lineupPriceSection = (LineupPriceSection) obj;
        LineUpFragment fragment = this.fragment;
        StatsPanelBinding sortSelector;
        if (lineupPriceSection != null) {
            CountTextView countTextView;
            LineUpScreenBinding binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null && (countTextView = sortSelector.secondCountView) != null) {
                // The price is applied before the section is shown. If the count view is missing,
                // the section is still made visible.
                countTextView.animateToValue(lineupPriceSection.getPrice());
            }
            binding = fragment.viewBinding;
            if (binding != null && (sortSelector = binding.sortSelector) != null) {
                view = sortSelector.firstLayout;
            }
            if (view != null) {
                view.setVisibility(0);
                // Both returns end the non-null case, so the hiding code below runs only for a
                // null section.
                return;
            }
            return;
        }
        // For a null section only firstLayout is hidden; the count view keeps its last value.
        LineUpScreenBinding binding2 = fragment.viewBinding;
        if (binding2 != null && (sortSelector = binding2.sortSelector) != null) {
            view = sortSelector.firstLayout;
        }
        if (view != null) {
            view.setVisibility(8);
        }
    }
}

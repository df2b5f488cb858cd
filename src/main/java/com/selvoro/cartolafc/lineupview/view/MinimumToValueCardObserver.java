/*
 * For each emitted legend state, shows or hides the minimum-to-value legend card in the lineup
 * header and binds a new click listener to that state.
 */
package com.selvoro.cartolafc.lineupview.view;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.lineupview.presenter.MinimumToValueLegendState;
import com.google.android.material.card.MaterialCardView;
import app.layout.bindings.LineUpCardBinding;
import app.layout.bindings.LineUpScreenBinding;

public final class MinimumToValueCardObserver implements Observer {
    public final LineUpFragment fragment;

    public MinimumToValueCardObserver(LineUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MinimumToValueLegendState minimumState = (MinimumToValueLegendState) obj;
        LineUpFragment fragment = this.fragment;
        LineUpScreenBinding binding = fragment.viewBinding;
        LineUpCardBinding lineUpHeader;
        MaterialCardView card;
        if (binding != null && (lineUpHeader = binding.lineUpHeader) != null && (card = lineUpHeader.card) != null) {
            // Visibility follows showLegend, VISIBLE (0) or GONE (8). A new
            // MinimumToValueClickListener replaces the old one on every emission, so a later tap
            // reads the newest state, including its pro-dialog flag.
            card.setVisibility(minimumState.showLegend ? 0 : 8);
            card.setOnClickListener(new MinimumToValueClickListener(fragment, card, minimumState));
        }
    }
}

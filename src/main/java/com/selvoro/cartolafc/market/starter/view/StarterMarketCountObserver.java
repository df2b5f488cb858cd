/*
 * Shows the lineup price section when a section is emitted and hides it otherwise. A non-null
 * section animates the price counter to its price and makes the container visible. A null section
 * only hides the container.
 */
package com.selvoro.cartolafc.market.starter.view;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.counttextview.CountTextView;

import kotlin.Unit;
import market.lineup.LineupPriceSection;

public final class StarterMarketCountObserver implements Observer<LineupPriceSection> {
    public final StarterMarketActivity activity;

    public StarterMarketCountObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(LineupPriceSection lineupPriceSection) {
        Unit unit;
        StarterMarketActivity starterMarketActivity = this.activity;
        if (lineupPriceSection != null) {
            CountTextView countTextView = starterMarketActivity.priceCount.getValue();
            if (countTextView != null) {
                countTextView.animateToValue(lineupPriceSection.getPrice());
            }
            ConstraintLayout constraintLayout = starterMarketActivity.priceContainer.getValue();
            if (constraintLayout != null) {
                constraintLayout.setVisibility(0);
            }
            // unit only marks that the non-null branch ran. It is null exactly when the section
            // was null, and that drives the hide below.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            ConstraintLayout constraintLayout2 = starterMarketActivity.priceContainer.getValue();
            if (constraintLayout2 != null) {
                // 8 is View.GONE, so the hidden container takes no layout space.
                constraintLayout2.setVisibility(8);
            }
        }
    }
}

/*
 * Renders the starter market's header cell from each emitted section. It sets the title from a
 * string resource, shows or hides a currency marker, animates a counter to the section's value and
 * colors it from a color resource, and then shows the container. A null section hides the whole
 * header container and leaves its child views as they were.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.counttextview.CountTextView;

import compat.ContextColors;
import kotlin.Unit;
import market.lineup.Cell3Section;

public final class StarterMarketHeaderObserver implements Observer<Cell3Section> {
    public final StarterMarketActivity activity;

    public StarterMarketHeaderObserver(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onChanged(Cell3Section cell3Section) {
        Unit unit;
        StarterMarketActivity starterMarketActivity = this.activity;
        if (cell3Section != null) {
            TextView textView = starterMarketActivity.headerTitle.getValue();
            if (textView != null) {
                // The int overload of setText treats its argument as a string resource id, so
                // getLabelResId must return a valid resource.
                textView.setText(cell3Section.getLabelResId());
            }
            TextView textView2 = starterMarketActivity.headerCurrency.getValue();
            if (textView2 != null) {
                textView2.setVisibility(cell3Section.getShowCurrency() ? 0 : 8);
            }
            CountTextView countTextView = starterMarketActivity.headerCount.getValue();
            if (countTextView != null) {
                countTextView.animateToValue(cell3Section.getValue());
                // The color is resolved with the counter's own context, so it follows the theme of
                // that view's hierarchy.
                countTextView.setTextColor(ContextColors.getColor(countTextView.getContext(), cell3Section.getValueColorResId()));
            }
            ConstraintLayout constraintLayout = starterMarketActivity.headerContainer.getValue();
            if (constraintLayout != null) {
                constraintLayout.setVisibility(0);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when the section was null, and in that case the container is hidden.
        if (unit == null) {
            ConstraintLayout constraintLayout2 = starterMarketActivity.headerContainer.getValue();
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(8);
            }
        }
    }
}

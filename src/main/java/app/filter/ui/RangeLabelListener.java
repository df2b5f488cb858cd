/*
 * Updates a price-range label while a RangeSlider moves, rebuilding its text from the filter's
 * full bounds and the slider's two current thumb values.
 */
package app.filter.ui;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.items2.ItemPriceFilterViewModel;
import app.items2.PriceRangeFormatter;

import com.selvoro.cartolafc.R;
import com.google.android.material.slider.RangeSlider;

public final class RangeLabelListener implements RangeSlider.OnChangeListener {
    public final View label;
    public final ItemPriceFilterViewModel filter;

    public RangeLabelListener(View label, ItemPriceFilterViewModel filter) {
        this.label = label;
        this.filter = filter;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        // The TextView is looked up inside label on each change; if label has no such child, the
        // update is skipped without error.
        TextView priceRange = label.findViewById(R.id.txtPriceRange);
        if (priceRange != null) {
            // The value argument is ignored in favour of both thumbs at index 0 and 1, and the
            // formatter's output is parsed as HTML so its tags render as styling.
            priceRange.setText(Html.fromHtml(PriceRangeFormatter.formatRange(filter.getMin(), filter.getMax(), slider.getValues().get(0), slider.getValues().get(1))));
        }
    }

}

/*
 * Commits a RangeSlider's two thumb values to one price filter item of the adapter only when the
 * touch ends, then notifies the adapter's listener and redraws; the start of a touch does nothing.
 * The item is found by the group and item indexes given at construction.
 */
package app.filter.ui;

import com.google.android.material.slider.RangeSlider;

import app.items2.ItemPriceFilterViewModel;

import org.jetbrains.annotations.NotNull;

public final class RangeTouchListener implements RangeSlider.OnSliderTouchListener {
    public final PriceAndClubFilterAdapter adapter;
    public final int groupIndex;
    public final int itemIndex;
    public final ItemPriceFilterViewModel filter;

    public RangeTouchListener(PriceAndClubFilterAdapter adapter, int groupIndex, int itemIndex, ItemPriceFilterViewModel filter) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.filter = filter;
    }

    @Override
    public final void onStartTrackingTouch(@NotNull RangeSlider slider) {
    }

    /**
     * Writes go to the item fetched from the adapter by index, not to the filter field, which
     * serves only as the fallback source below.
     */
    @Override
    public final void onStopTrackingTouch(@NotNull RangeSlider slider) {
        ((ItemPriceFilterViewModel) adapter.getChildren().get(groupIndex).get(itemIndex)).setSelectedMin(slider.getValues().get(0));
        ((ItemPriceFilterViewModel) adapter.getChildren().get(groupIndex).get(itemIndex)).setSelectedMax(slider.getValues().get(1));

        FilterSelectionListener filterSelectionListener = adapter.getInvites();
        if (filterSelectionListener != null) {
            // For the listener call only, a null thumb value is replaced by the filter's min or
            // max respectively.
            filterSelectionListener.onRangeChanged(slider.getValues().get(0) != null ? slider.getValues().get(0) : filter.getMin(), slider.getValues().get(1) != null ? slider.getValues().get(1) : filter.getMax());
        }
        adapter.notifyDataSetChanged();
    }

}

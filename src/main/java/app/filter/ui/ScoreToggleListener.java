/*
 * Turns the price checkbox of one adapter filter item on or off, resets that item's selected
 * range, reports the state through onAllToggled and redraws the list.
 */
package app.filter.ui;

import android.widget.CompoundButton;

import app.items2.ItemPriceFilterViewModel;

public final class ScoreToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PriceAndClubFilterAdapter adapter;
    public final int groupIndex;
    public final int itemIndex;
    public final ItemPriceFilterViewModel filter;

    public ScoreToggleListener(PriceAndClubFilterAdapter adapter, int groupIndex, int itemIndex, ItemPriceFilterViewModel filter) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.filter = filter;
    }

    /**
     * The range always restarts at 0; its upper end is the filter's threshold when checked and a
     * threshold exists, else the filter's max. For example, threshold 10 and max 20 give 0 to 10
     * when checked and 0 to 20 when unchecked.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((ItemPriceFilterViewModel) adapter.getChildren().get(groupIndex).get(itemIndex)).setPriceCheckboxEnabled(isChecked);
        ((ItemPriceFilterViewModel) adapter.getChildren().get(groupIndex).get(itemIndex)).setSelectedMin(0.0F);
        ((ItemPriceFilterViewModel) adapter.getChildren().get(groupIndex).get(itemIndex)).setSelectedMax((isChecked && this.filter.getThreshold() != null) ? this.filter.getThreshold() : filter.getMax());

        FilterSelectionListener listener = adapter.getInvites();
        // The listener is optional; without it the item still changes and the list still redraws.
        if (listener != null) {
            listener.onAllToggled(isChecked);
        }
        adapter.notifyDataSetChanged();
    }

}

/*
 * Applies a checkbox's new state to the guest club of every match in one adapter group, then
 * reports the button text and state to the adapter's listener and redraws. Home clubs are left
 * alone here; GroupCheckListener does the same walk for home clubs. The group is the index given
 * at construction.
 */
package app.filter.ui;

import android.widget.CompoundButton;

import app.items2.ItemMatchViewModel;

import java.util.Iterator;
import java.util.List;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PriceAndClubFilterAdapter adapter;
    public final int groupIndex;

    public ItemCheckListener(PriceAndClubFilterAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two branches are the same loop and differ only in the value given to setSelected.
        if (isChecked) {
            // When the group list is null nothing is changed, but the listener is still told and
            // the list still redraws.
            List matchList = (List) adapter.getChildren().get(groupIndex);
            if (matchList != null) {
                Iterator iterator = matchList.iterator();
                while (iterator.hasNext()) {
                    Object child = iterator.next();
                    // Non-match entries in the group are skipped rather than cast.
                    if (child instanceof ItemMatchViewModel) {
                        ((ItemMatchViewModel) child).getGuest().setSelected(true);
                    }
                }
            }
        } else {
            List matchList = (List) adapter.getChildren().get(groupIndex);
            if (matchList != null) {
                Iterator iterator = matchList.iterator();
                while (iterator.hasNext()) {
                    Object child = iterator.next();
                    if (child instanceof ItemMatchViewModel) {
                        ((ItemMatchViewModel) child).getGuest().setSelected(false);
                    }
                }
            }

        }

        FilterSelectionListener listener = adapter.getInvites();
        if (listener != null) {
            // Null button text reaches onOptionChanged as null.
            listener.onOptionChanged(buttonView.getText() != null ? buttonView.getText().toString() : null, isChecked);
        }
        adapter.notifyDataSetChanged();
    }

}

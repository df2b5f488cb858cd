/*
 * Reacts to a checkbox for one group of the filter adapter by setting the selected flag of every
 * home club in that group's matches to the new check state. It then passes the button's text and
 * state to the adapter's listener and redraws the list. The group is the index given at
 * construction.
 */
package app.filter.ui;

import android.widget.CompoundButton;

import app.items2.ItemMatchViewModel;

import java.util.Iterator;
import java.util.List;

public final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PriceAndClubFilterAdapter adapter;
    public final int groupIndex;

    public GroupCheckListener(PriceAndClubFilterAdapter adapter, int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches run the same walk and differ only in the value written to setSelected.
        if (isChecked) {
            // A null group list is skipped, so only the listener call and the redraw run.
            List matchList = (List) adapter.getChildren().get(groupIndex);
            if (matchList != null) {
                Iterator iterator = matchList.iterator();
                while (iterator.hasNext()) {
                    Object child = iterator.next();
                    // Entries that are not ItemMatchViewModel are ignored; only home clubs change,
                    // and guest clubs keep their state.
                    if (child instanceof ItemMatchViewModel) {
                        ((ItemMatchViewModel) child).getHome().setSelected(true);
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
                        ((ItemMatchViewModel) child).getHome().setSelected(false);
                    }
                }
            }

        }

        FilterSelectionListener listener = adapter.getInvites();
        if (listener != null) {
            // A null button text is passed on as null, not as an empty string.
            listener.onOptionChanged(buttonView.getText() != null ? buttonView.getText().toString() : null, isChecked);
        }
        adapter.notifyDataSetChanged();
    }

}

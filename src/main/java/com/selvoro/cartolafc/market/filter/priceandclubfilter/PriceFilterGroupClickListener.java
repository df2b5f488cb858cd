/*
 * Group-click handler for the price filter's expandable list that sends one analytics event per
 * tap, naming the tapped section and whether it is about to open or close, then returns false so
 * the list carries on with its own expand or collapse.
 */
package com.selvoro.cartolafc.market.filter.priceandclubfilter;

import app.analytics.Event2;
import app.items2.ItemSectionViewModel;
import app.tracking.wrapper.TrackerWrapper;

import android.view.View;
import android.widget.ExpandableListView;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import java.util.Locale;

public final class PriceFilterGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final PriceAndClubFilterActivity activity;

    public PriceFilterGroupClickListener(PriceAndClubFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View groupView, int groupPosition, long id) {

        ItemSectionViewModel itemSection = activity.getAdapter().getGroups().get(groupPosition);

        TrackerWrapper trackerWrapper = activity.getAnalyticsController();
        String title = activity.getResources().getString(itemSection.nameResId);
        // Read before the list toggles the group, so false here means the tap is opening it and
        // the label gets "exibir".
        boolean groupExpanded = listView.isGroupExpanded(groupPosition);

        // Tracks whether the section is being shown or hidden
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.LINEUP_AND_MARKET.getValue();
        builder.action = Action.FILTER.getValue();
        // The section title is lower-cased with the device locale before it is placed into the
        // label format.
        builder.label = String.format(Label.PRICE_FILTER_SECTION.getValue(),
                title.toLowerCase(Locale.getDefault()),
                !groupExpanded ? "exibir" : "ocultar");
        Event2 event = builder.build();
        trackerWrapper.tracker.trackAction(event);

        return false;
    }
}

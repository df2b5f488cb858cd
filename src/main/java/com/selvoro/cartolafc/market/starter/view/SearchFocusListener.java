/*
 * Records one tracker event each time the athlete search field gains focus.
 */
package com.selvoro.cartolafc.market.starter.view;

import android.view.View;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import events.TrackerEvent;
import tracking.StarterMarketTracker;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final StarterMarketActivity activity;

    public SearchFocusListener(StarterMarketActivity starterMarketActivity) {
        this.activity = starterMarketActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        StarterMarketActivity starterMarketActivity = this.activity;
        // Losing focus does nothing, so every focus gain produces exactly one event, even when
        // focus moves in and out repeatedly.
        if (hasFocus) {
            int initialValue = StarterMarketActivity.INITIAL_VALUE;
            StarterMarketTracker marketTracker = starterMarketActivity.getTracker();
            // The event carries the search category, the search-click action and the athlete
            // label, each read from the value of the matching tracker enum.
            TrackerEvent.Builder builder = new TrackerEvent.Builder();
            builder.category = Category.SEARCH.getValue();
            builder.action = Action.SEARCH_CLICK.getValue();
            builder.label = Label.ATHLETE.getValue();
            TrackerEvent event = builder.build();
            marketTracker.eventTracker.track(event);
        }
    }
}

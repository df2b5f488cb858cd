/*
 * Handles a change of the selected chart chip. It first passes the checked id and the chart state
 * captured at creation to the activity, then sends an analytics action only for the score or price
 * chip. Any other id, including the -1 a ChipGroup reports when no chip is checked, still reaches
 * the activity but is not tracked.
 */
package com.selvoro.cartolafc.melvivo.view;

import com.selvoro.cartolafc.melvivo.R;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.google.android.material.chip.ChipGroup;

import app.analytics.Event2;
import app.tracking.event.ClubPartialsTracker;

import chartstate.ChartUiState;

public final class ChartCheckedListener implements ChipGroup.OnCheckedChangeListener {
    public final AthleteActivity activity;
    /**
     * State snapshot fixed at creation; TabsObserver installs a new listener for each new state,
     * so this one never sees later data.
     */
    public final ChartUiState state;

    public ChartCheckedListener(AthleteActivity athleteActivity, ChartUiState chartUiState) {
        this.activity = athleteActivity;
        this.state = chartUiState;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        // The chart switch happens for every id, before and regardless of tracking.
        this.activity.onChartTypeSelected(checkedId, this.state);
        if (checkedId == R.id.scoreChip) {
            // Both tracked branches build the same category and action and differ only in the
            // label.
            ClubPartialsTracker analyticsController = this.activity.analyticsController.getValue();
            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.ATHLETE.getValue();
            builder.action = Action.ATHLETE_DETAILS_CHART.getValue();
            builder.label = Label.SCORE.getValue();
            Event2 build = builder.build();
            analyticsController.tracker.trackAction(build);
        } else if (checkedId == R.id.priceChip) {
            ClubPartialsTracker analyticsController = this.activity.analyticsController.getValue();
            Event2.Builder builder = new Event2.Builder();
            builder.category = Category.ATHLETE.getValue();
            builder.action = Action.ATHLETE_DETAILS_CHART.getValue();
            builder.label = Label.PRICE.getValue();
            Event2 build = builder.build();
            analyticsController.tracker.trackAction(build);
        }
    }
}

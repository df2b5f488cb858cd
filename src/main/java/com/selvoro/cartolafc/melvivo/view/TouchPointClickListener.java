/*
 * Handles a click on the locked minimum-to-value row. It sends an analytics action with the
 * touch-point category, athlete-details action and minimum-to-value label. It then asks the
 * touch-point navigator to launch from the activity with the minimum-to-value athlete-detail
 * origin id. Tracking always happens before navigation starts.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import app.analytics.Event2;
import touchpoint.AthleteTrackingViewModel;

import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

public final class TouchPointClickListener implements View.OnClickListener {
    public final AthleteActivity activity;

    public TouchPointClickListener(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onClick(View view) {
        AthleteActivity athleteActivity = this.activity;
        AthleteTrackingViewModel athleteTrackingViewModel = athleteActivity.touchpointAnalyticsController.getValue();
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.TOUCHPOINT_PRO.getValue();
        builder.action = Action.ATHLETE_DETAILS.getValue();
        builder.label = Label.MINIMUM_TO_VALUE.getValue();
        Event2 build = builder.build();
        athleteTrackingViewModel.tracker.trackAction(build);
        athleteActivity.touchpointNavigator.getValue().launch(athleteActivity, TouchPointOrigins.MINIMUM_TO_VALUE_ATHLETE_DETAIL.getOriginId());
    }
}

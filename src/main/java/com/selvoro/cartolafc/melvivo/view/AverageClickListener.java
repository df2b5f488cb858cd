/*
 * Handles a click on an athlete's average score. It records a master cat athlete screen event,
 * then asks the activity's navigation router to open the destination for the stored position.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import app.analytics.Event2;
import app.tracking.event.ClubPartialsTracker;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

public final class AverageClickListener implements View.OnClickListener {
    public final AthleteActivity activity;
    public final int position;

    public AverageClickListener(AthleteActivity athleteActivity, int i) {
        this.activity = athleteActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The value from getValue is dereferenced without a null check, so the analytics
        // controller must exist before the click arrives; navigation runs only after tracking
        // succeeds.
        ClubPartialsTracker analyticsController = this.activity.analyticsController.getValue();
        Event2.Builder builder = new Event2.Builder();
        builder.category = Category.ATHLETE.getValue();
        builder.action = Action.MASTER_CAT_ATHLETE_SCREEN.getValue();
        builder.label = Label.AVERAGE_SCORE.getValue();
        Event2 build = builder.build();
        analyticsController.tracker.trackAction(build);
        this.activity.getNavigationRouter().openMelviVo(this.position, this.activity);
    }
}

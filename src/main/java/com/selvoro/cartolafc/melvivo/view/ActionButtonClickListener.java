/*
 * Handles a tap on the athlete screen's bottom action button by logging an analytics event and
 * then opening the MelviVo screen for the selected athlete.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;

import athleteselectionmodel.SelectedAthlete;
import app.tracking.event.ClubPartialsTracker;
import app.analytics.Event2;

public final class ActionButtonClickListener implements View.OnClickListener {

	public final AthleteActivity activity;
	public final SelectedAthlete item;

	public ActionButtonClickListener(AthleteActivity activity, SelectedAthlete item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View view) {

		// The event is built with the ATHLETE category, the MASTER_CAT_ATHLETE_SCREEN action and
		// the BOTTOM label, and it is tracked before navigation starts.
		final ClubPartialsTracker analyticsController = activity.analyticsController.getValue();
		final Event2.Builder builder = new Event2.Builder();
		builder.category = Category.ATHLETE.getValue();
		builder.action = Action.MASTER_CAT_ATHLETE_SCREEN.getValue();
		builder.label = Label.BOTTOM.getValue();
		final Event2 event = builder.build();
		analyticsController.tracker.trackAction(event);
		// Navigation uses the athlete id captured at construction, not any selection made after
		// this listener was created.
		activity.getNavigationRouter().openMelviVo(item.athleteId, activity);
	}
}

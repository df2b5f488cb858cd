/*
 * Reacts to changes in the selected athlete. When an athlete is present, it shows the master
 * button and attaches a click listener; when the value is null, it hides the button.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import athleteselectionmodel.SelectedAthlete;

public final class ActionButtonObserver implements Observer<SelectedAthlete> {

	public final AthleteActivity activity;

	public ActionButtonObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(SelectedAthlete actionButtonItem) {

			final Button masterButton = activity.masterCatLink.getValue();

			if (masterButton != null) {
				masterButton.setVisibility(actionButtonItem != null ? View.VISIBLE : View.GONE);
				if (actionButtonItem != null) {
					// A new listener replaces the previous one, so taps use the latest non-null
					// athlete.
					masterButton.setOnClickListener(new ActionButtonClickListener(activity, actionButtonItem));
				}
			}
	}
}

/*
 * Shows and binds the points-to-value table when its view model changes, and hides the table
 * otherwise.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueComposeView;
import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueTableViewModel;

import kotlin.Unit;

public final class PointsToValueObserver implements Observer<PointsToValueTableViewModel> {

	public final AthleteActivity activity;

	public PointsToValueObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(PointsToValueTableViewModel viewModel) {

		// result becomes Unit only when the view exists and has received both the state and the
		// click listener; in that case the method returns early.
		final Unit result;

		if (viewModel != null) {

			final PointsToValueComposeView pointsToValueComposeView = activity.pointsToValueLayout.getValue();

			if (pointsToValueComposeView != null) {
				pointsToValueComposeView.setVisibility(View.VISIBLE);
			}

			PointsToValueComposeView lineComposeView = activity.pointsToValueLayout.getValue();

			if (lineComposeView != null) {
				// The model is pushed into the view as its UI state through getUiState().setValue.
				lineComposeView.getUiState().setValue(viewModel);
			}

			lineComposeView = activity.pointsToValueLayout.getValue();

			if (lineComposeView != null) {
				lineComposeView.setClickListener(activity.pointsToValueClickListener.getValue());
				result = Unit.INSTANCE;
			} else {
				result = null;
			}

			if (result != null) {
				return;
			}
		}

		// No data or no view to bind: hide the section
		final PointsToValueComposeView lineComposeView = activity.pointsToValueLayout.getValue();

		// Reached for a null model, or when the view lookup at the click-listener step returned
		// null.
		if (lineComposeView != null) {
			lineComposeView.setVisibility(View.GONE);
		}
	}
}

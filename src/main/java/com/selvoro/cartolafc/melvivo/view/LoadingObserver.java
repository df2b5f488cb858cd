/*
 * Shows the activity's loading view while the observed flag is true and hides it when the flag is
 * false; nothing happens if the view is null.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer<Boolean> {

	public final AthleteActivity activity;

	public LoadingObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Boolean isLoading) {

		final View loading = activity.loading.getValue();

		if (loading != null) {
			loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		}
	}
}

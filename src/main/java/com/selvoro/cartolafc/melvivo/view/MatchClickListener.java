/*
 * On tap, opens the clubs comparison screen from the activity, passing the round and match held in
 * the navigation bundle given at construction.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import matches.section.ClubComparisonNavigationBundle;

public final class MatchClickListener implements View.OnClickListener {

	public final AthleteActivity activity;
	public final ClubComparisonNavigationBundle navigationBundle;

	public MatchClickListener(AthleteActivity activity, ClubComparisonNavigationBundle navigationBundle) {
		this.activity = activity;
		this.navigationBundle = navigationBundle;
	}

	@Override
	public void onClick(View view) {

		activity.getEvents().openClubsComparisonForMatch(
				activity,
				navigationBundle.getRound(),
				navigationBundle.getMatch()
		);
	}
}

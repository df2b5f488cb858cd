/*
 * Opens the club comparison for the bundle's round and match through the activity's action router,
 * then records the see-all-club-partials event. The bundle is fixed at creation, which is why
 * SecondarySectionObserver builds a new listener whenever it receives a footer bundle. Navigation
 * starts before the analytics call.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import matches.section.ClubComparisonNavigationBundle;
import routing.ActionRouter;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final AthleteActivity activity;
    public final ClubComparisonNavigationBundle bundle;

    public SecondaryActionClickListener(AthleteActivity athleteActivity, ClubComparisonNavigationBundle clubComparisonNavigationBundle) {
        this.activity = athleteActivity;
        this.bundle = clubComparisonNavigationBundle;
    }

    @Override
    public final void onClick(View view) {
        AthleteActivity athleteActivity = this.activity;
        ActionRouter actionRouter = athleteActivity.getEvents();
        ClubComparisonNavigationBundle clubComparisonNavigationBundle = this.bundle;
        actionRouter.openClubsComparisonForMatch(athleteActivity, clubComparisonNavigationBundle.getRound(), clubComparisonNavigationBundle.getMatch());
        athleteActivity.analyticsController.getValue().trackSeeAllClubPartials();
    }
}

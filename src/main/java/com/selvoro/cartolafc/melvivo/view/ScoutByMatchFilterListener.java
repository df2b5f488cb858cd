/*
 * Reacts to the scout-by-match chip selection on an athlete screen. For each of the three known
 * chip ids, it logs an athlete-details event whose label names the selection, then passes the
 * matching filter to the activity's controller: all matches clears the filter with null, and home
 * and guest select their enum values. Any other checked id, such as the no-selection id a
 * single-selection ChipGroup reports when cleared, changes nothing.
 */
package com.selvoro.cartolafc.melvivo.view;

import app.analytics.Event2;
import app.tracking.event.ClubPartialsTracker;

import com.selvoro.cartolafc.melvivo.scout.scoutbymatch.view.ScoutByMatchFilter;
import com.selvoro.cartolafc.tracker.entity.event.Action;
import com.selvoro.cartolafc.tracker.entity.event.Category;
import com.selvoro.cartolafc.tracker.entity.event.Label;
import com.google.android.material.chip.ChipGroup;

/**
 * The chip filter of an AthleteActivity's scout-by-match list.
 */
public final class ScoutByMatchFilterListener implements ChipGroup.OnCheckedChangeListener {
    /**
     * Typed as Object but cast to AthleteActivity on every change, so any other object fails with
     * ClassCastException.
     */
    public final Object target;

    public ScoutByMatchFilterListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        AthleteActivity athleteActivity =  ((AthleteActivity) this.target);

        if (i == R.id.scout_by_match_chip_all) {
            // In each branch, tracking comes before the filter change, so a tracking failure
            // leaves the previous filter in place.
            ClubPartialsTracker analyticsController = athleteActivity.analyticsController.getValue();
            Category category = Category.ATHLETE;
            Action action = Action.ATHLETE_DETAILS_SCOUT_BY_MATCH_LIST;
            Label label = Label.ALL_MATCHES;
            // getClass throws NullPointerException when no analytics controller is available,
            // before any event is built.
            analyticsController.getClass();
            Event2.Builder builder = new Event2.Builder();
            builder.category = category.getValue();
            builder.action = action.getValue();
            builder.label = label.getValue();
            Event2 build = builder.build();
            analyticsController.tracker.trackAction(build);
            // Null means no filter here, while the home and guest branches below pass enum values
            // instead.
            athleteActivity.controller.getValue().setScoutByMatchFilter(null);
        } else if (i == R.id.scout_by_match_chip_home) {
            ClubPartialsTracker analyticsController2 = athleteActivity.analyticsController.getValue();
            Category category2 = Category.ATHLETE;
            Action action2 = Action.ATHLETE_DETAILS_SCOUT_BY_MATCH_LIST;
            Label label2 = Label.HOME_MATCHES;
            analyticsController2.getClass();
            Event2.Builder builder2 = new Event2.Builder();
            builder2.category = category2.getValue();
            builder2.action = action2.getValue();
            builder2.label = label2.getValue();
            Event2 build2 = builder2.build();
            analyticsController2.tracker.trackAction(build2);
            athleteActivity.controller.getValue().setScoutByMatchFilter(ScoutByMatchFilter.HOME);
        } else if (i == R.id.scout_by_match_chip_guest) {
            ClubPartialsTracker analyticsController3 = athleteActivity.analyticsController.getValue();
            Category category3 = Category.ATHLETE;
            Action action3 = Action.ATHLETE_DETAILS_SCOUT_BY_MATCH_LIST;
            Label label3 = Label.GUEST_MATCHES;
            analyticsController3.getClass();
            Event2.Builder builder3 = new Event2.Builder();
            builder3.category = category3.getValue();
            builder3.action = action3.getValue();
            builder3.label = label3.getValue();
            Event2 build3 = builder3.build();
            analyticsController3.tracker.trackAction(build3);
            athleteActivity.controller.getValue().setScoutByMatchFilter(ScoutByMatchFilter.GUEST);
        }
    }
}

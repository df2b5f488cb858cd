/*
 * Switches the season scouts section between its total and averages views when a chip is checked,
 * using the SeasonScoutsViewModel captured at construction. Total delegates to the activity's
 * updateSeasonScouts with the score model, while averages submits the averages list to the shared
 * adapter and sets the headers and containers itself.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsAveragesViewModel;
import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsViewModel;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public final class SeasonFilterListener implements ChipGroup.OnCheckedChangeListener {
    public final AthleteActivity activity;
    public final SeasonScoutsViewModel seasonScout;

    public SeasonFilterListener(AthleteActivity activity, SeasonScoutsViewModel seasonScoutsViewModel) {
        this.activity = activity;
        this.seasonScout = seasonScoutsViewModel;
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int i) {
        AthleteActivity athleteActivity = this.activity;
        SeasonScoutsViewModel seasonScoutsViewModel = this.seasonScout;

        if (i == R.id.season_scouts_chip_total) {
            athleteActivity.updateSeasonScouts(seasonScoutsViewModel.seasonScoutsScoreViewModel);
        } else if (i == R.id.season_scouts_chip_averages) {
            SeasonScoutsAveragesViewModel seasonScoutsAveragesViewModel = seasonScoutsViewModel.seasonScoutsAveragesViewModel;
            // The double cast gives the averages list the adapter's List<Object> element type. The
            // cast is unchecked, so the list must hold only classes the adapter maps, or
            // getItemViewType throws.
            athleteActivity.seasonScoutAdapter.getValue().submitList((List<Object>) (List) seasonScoutsAveragesViewModel.list);

            // The total container and score header are hidden and the average header is shown, so
            // only the averages layout stays visible.
            ConstraintLayout constraintLayout = athleteActivity.seasonScoutsTotalContainer.getValue();
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            ConstraintLayout constraintLayout2 = athleteActivity.seasonScoutsAverageHeader.getValue();
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(View.VISIBLE);
            }
            ConstraintLayout constraintLayout3 = athleteActivity.seasonScoutsScoreHeader.getValue();
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(View.GONE);
            }
            LinearLayoutCompat linearLayoutCompat = athleteActivity.seasonScoutsTouchPointContainer.getValue();
            if (linearLayoutCompat != null) {
                // The touchpoint row appears only when showMasterCatTouchPoint is true. Its type 0
                // click handler opens the pro landing page, and each averages selection replaces
                // the previous listener.
                linearLayoutCompat.setVisibility(seasonScoutsAveragesViewModel.showMasterCatTouchPoint ? View.VISIBLE : View.GONE);
                linearLayoutCompat.setOnClickListener(new AthleteClickHandler(athleteActivity, 0));
            }
        }
    }
}

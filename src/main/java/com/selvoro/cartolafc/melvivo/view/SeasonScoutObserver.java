/*
 * Binds the season scouts section to emitted SeasonScoutsViewModel values. A non-null model shows
 * the section, sets its description, attaches the shared adapter on first use and renders the
 * total view through updateSeasonScouts, while null hides the section. The chip group then gets a
 * listener that holds the latest model.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.ResourceDividerDecoration;

import com.selvoro.cartolafc.melvivo.scout.season.view.SeasonScoutsViewModel;
import com.google.android.material.chip.ChipGroup;

public final class SeasonScoutObserver implements Observer {
    public final AthleteActivity activity;

    public SeasonScoutObserver(AthleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SeasonScoutsViewModel seasonScoutsViewModel = (SeasonScoutsViewModel) obj;

        if (seasonScoutsViewModel != null) {
            View view = this.activity.seasonScoutsSection.getValue();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            TextView textView = this.activity.seasonScoutsDescription.getValue();
            if (textView != null) {
                textView.setText(seasonScoutsViewModel.description);
            }

            RecyclerView recyclerView = this.activity.seasonScoutsRecyclerView.getValue();
            if (recyclerView != null) {
                // The adapter and the divider are attached only once, so later updates reuse the
                // same adapter instance and don't stack decorations.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(this.activity.seasonScoutAdapter.getValue());
                    recyclerView.addItemDecoration(new ResourceDividerDecoration(null));
                }
            }
            // Every emission starts from the score model, which is the total view, whichever chip
            // is currently checked.
            this.activity.updateSeasonScouts(seasonScoutsViewModel.seasonScoutsScoreViewModel);
        } else {
            View view = this.activity.seasonScoutsSection.getValue();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        ChipGroup chipGroup = this.activity.seasonScoutsChipGroup.getValue();
        // A new SeasonFilterListener replaces the old one so chip changes use this emission's
        // model; on null, the previous listener stays attached.
        if (chipGroup != null && seasonScoutsViewModel != null) {
            chipGroup.setOnCheckedChangeListener(new SeasonFilterListener(this.activity, seasonScoutsViewModel));
        }
    }
}

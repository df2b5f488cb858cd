/*
 * Fills the scout list card from a current-round scouts model, or hides it on null. The card sits
 * in a ViewStub that is inflated on the first non-null model. The inflated root and its title,
 * subtitle, team button and recycler view are cached in activity fields, so each is looked up once
 * and reused on later updates. A null model only hides the card, and has no effect if the card was
 * never inflated.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.melvivo.R;

import app.decoration.ResourceDividerDecoration;

import matches.section.ClubComparisonNavigationBundle;

import app.athletes.ui.AthleteScoutListAdapter;
import app.athletes.ui.CurrentRoundScoutsViewModel;

public final class SecondarySectionObserver implements Observer {
    public final AthleteActivity activity;

    public SecondarySectionObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AthleteActivity athleteActivity = this.activity;
        CurrentRoundScoutsViewModel currentRoundScoutsViewModel = (CurrentRoundScoutsViewModel) obj;
        if (currentRoundScoutsViewModel != null) {
            // After inflate, the stub is no longer in the hierarchy, so a second lookup by the
            // stub id would find nothing; sectionView is the only handle kept to the inflated
            // card.
            if (athleteActivity.sectionView == null) {
                ViewStub viewStub = (ViewStub) athleteActivity.findViewById(R.id.scoutListCard);
                athleteActivity.sectionView = viewStub != null ? viewStub.inflate() : null;
            }
            View sectionView = athleteActivity.sectionView;
            if (sectionView != null) {
                sectionView.setVisibility(0);
            }
            // Each child is looked up once and cached; if the card never inflated, the lookup
            // yields null and is tried again on the next update.
            if (athleteActivity.titleText == null) {
                View parent = athleteActivity.sectionView;
                athleteActivity.titleText = parent != null ? (TextView) parent.findViewById(R.id.titleView) : null;
            }
            TextView title = athleteActivity.titleText;
            String titleText = currentRoundScoutsViewModel.getTitle();
            if (title != null) {
                title.setText(titleText);
            }
            if (athleteActivity.subtitleText == null) {
                View parent = athleteActivity.sectionView;
                athleteActivity.subtitleText = parent != null ? (TextView) parent.findViewById(R.id.descriptionView) : null;
            }
            TextView subtitle = athleteActivity.subtitleText;
            if (subtitle != null) {
                subtitle.setText(currentRoundScoutsViewModel.getSubtitle());
            }
            if (athleteActivity.actionButton == null) {
                View parent = athleteActivity.sectionView;
                athleteActivity.actionButton = parent != null ? (Button) parent.findViewById(R.id.teamButton) : null;
            }
            View teamButton = athleteActivity.actionButton;
            if (teamButton != null) {
                teamButton.setVisibility(currentRoundScoutsViewModel.getShowTeamButton() ? 0 : 8);
                ClubComparisonNavigationBundle clubComparisonNavigationBundle = currentRoundScoutsViewModel.getFooter();
                // Clearing first means a model with no footer bundle leaves the button without a
                // click action rather than reusing an earlier bundle.
                teamButton.setOnClickListener(null);
                if (clubComparisonNavigationBundle != null) {
                    teamButton.setOnClickListener(new SecondaryActionClickListener(athleteActivity, clubComparisonNavigationBundle));
                }
            }
            // The divider decoration is added only when the recycler view is first found, so
            // repeated updates do not stack dividers.
            if (athleteActivity.scoutsRecyclerView == null) {
                View parent = athleteActivity.sectionView;
                RecyclerView recyclerView = parent != null ? (RecyclerView) parent.findViewById(R.id.recyclerView) : null;
                athleteActivity.scoutsRecyclerView = recyclerView;
                if (recyclerView != null) {
                    recyclerView.addItemDecoration(new ResourceDividerDecoration(null));
                }
            }
            RecyclerView recyclerView = athleteActivity.scoutsRecyclerView;
            if (recyclerView != null) {
                if (recyclerView.getAdapter() == null) {
                    // The adapter is set once; each update submits a new list to the same adapter,
                    // letting it diff against the previous list.
                    recyclerView.setAdapter(new AthleteScoutListAdapter());
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With an adapter of another type already set, no list is submitted.
                ListAdapter listAdapter = adapter instanceof AthleteScoutListAdapter ? (AthleteScoutListAdapter) adapter : null;
                if (listAdapter != null) {
                    listAdapter.submitList(currentRoundScoutsViewModel.getItems());
                }
            }
        }
        // A null model only hides the card; the cached views and the adapter contents stay in
        // place for the next model.
        if (currentRoundScoutsViewModel == null) {
            View sectionView = athleteActivity.sectionView;
            if (sectionView != null) {
                sectionView.setVisibility(8);
            }
        }
    }
}

/*
 * Fills the scout footer card from a current-round scouts model, or hides it on null. The card
 * lives in a ViewStub that is inflated on the first non-null model. The inflated root and its
 * title, description, team button and recycler view are cached in activity fields, so each lookup
 * runs once and later updates reuse them. A null model only hides the card, and does nothing if
 * the card was never inflated.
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

public final class PrimarySectionObserver implements Observer {
    public final AthleteActivity activity;

    public PrimarySectionObserver(AthleteActivity athleteActivity) {
        this.activity = athleteActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AthleteActivity athleteActivity = this.activity;
        CurrentRoundScoutsViewModel currentRoundScoutsViewModel = (CurrentRoundScoutsViewModel) obj;
        if (currentRoundScoutsViewModel != null) {
            // ViewStub.inflate replaces the stub in the hierarchy, so finding the stub id again
            // would return null; the cached footerView is the only way back to the inflated card.
            if (athleteActivity.footerView == null) {
                ViewStub viewStub = (ViewStub) athleteActivity.findViewById(R.id.scoutFooterCard);
                athleteActivity.footerView = viewStub != null ? viewStub.inflate() : null;
            }
            View footerView = athleteActivity.footerView;
            if (footerView != null) {
                footerView.setVisibility(0);
            }
            // Child lookups are cached on first success; if the footer failed to inflate they stay
            // null and are retried on the next update.
            if (athleteActivity.footerTitle == null) {
                View parent = athleteActivity.footerView;
                athleteActivity.footerTitle = parent != null ? (TextView) parent.findViewById(R.id.titleView) : null;
            }
            TextView title = athleteActivity.footerTitle;
            String titleText = currentRoundScoutsViewModel.getTitle();
            if (title != null) {
                title.setText(titleText);
            }
            if (athleteActivity.footerValue == null) {
                View parent = athleteActivity.footerView;
                athleteActivity.footerValue = parent != null ? (TextView) parent.findViewById(R.id.descriptionView) : null;
            }
            TextView description = athleteActivity.footerValue;
            if (description != null) {
                description.setText(currentRoundScoutsViewModel.getSubtitle());
            }
            if (athleteActivity.secondaryButton == null) {
                View parent = athleteActivity.footerView;
                athleteActivity.secondaryButton = parent != null ? (Button) parent.findViewById(R.id.teamButton) : null;
            }
            View teamButton = athleteActivity.secondaryButton;
            if (teamButton != null) {
                teamButton.setVisibility(currentRoundScoutsViewModel.getShowTeamButton() ? 0 : 8);
                ClubComparisonNavigationBundle clubComparisonNavigationBundle = currentRoundScoutsViewModel.getFooter();
                // The old listener is cleared first, so a model without a footer bundle leaves the
                // button inert instead of navigating with a previous bundle.
                teamButton.setOnClickListener(null);
                if (clubComparisonNavigationBundle != null) {
                    teamButton.setOnClickListener(new PrimaryActionClickListener(athleteActivity, clubComparisonNavigationBundle));
                }
            }
            // The divider decoration is added only when the recycler view is first looked up;
            // adding it on every update would stack dividers.
            if (athleteActivity.matchesRecyclerView == null) {
                View parent = athleteActivity.footerView;
                RecyclerView recyclerView = parent != null ? (RecyclerView) parent.findViewById(R.id.recyclerView) : null;
                athleteActivity.matchesRecyclerView = recyclerView;
                if (recyclerView != null) {
                    recyclerView.addItemDecoration(new ResourceDividerDecoration(null));
                }
            }
            RecyclerView recyclerView = athleteActivity.matchesRecyclerView;
            if (recyclerView != null) {
                if (recyclerView.getAdapter() == null) {
                    // The adapter is created once; later updates submit new lists to the same
                    // adapter, so the list adapter can diff each list against the previous one.
                    recyclerView.setAdapter(new AthleteScoutListAdapter());
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // If some other adapter type was set on the view, the items are not submitted.
                ListAdapter listAdapter = adapter instanceof AthleteScoutListAdapter ? (AthleteScoutListAdapter) adapter : null;
                if (listAdapter != null) {
                    listAdapter.submitList(currentRoundScoutsViewModel.getItems());
                }
            }
        }
        // A null model only hides the card; the cached views and the adapter's last list are kept
        // for the next non-null model.
        if (currentRoundScoutsViewModel == null) {
            View footerView = athleteActivity.footerView;
            if (footerView != null) {
                footerView.setVisibility(8);
            }
        }
    }
}

/*
 * Binds the scout-by-match section when its view model changes. A non-null model makes the section
 * visible, attaches the activity's chip listener, sets up the list once and submits the model's
 * items. It then shows or hides the total row depending on whether a total is present. A null
 * model hides the whole section. Each view is fetched from the activity and skipped when it is
 * null.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import app.decoration.ResourceDividerDecoration;
import kotlin.Unit;
import app.feed.MixedFeedAdapter;
import app.feed.ScoutByMatchSectionViewModel;

public final class FilterObserver implements Observer<ScoutByMatchSectionViewModel> {

	public final AthleteActivity activity;

	public FilterObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ScoutByMatchSectionViewModel viewModel) {

		if (viewModel != null) {
			final View scoutByMatchSectionView = activity.scoutByMatchSection.getValue();

			if (scoutByMatchSectionView != null) {
				scoutByMatchSectionView.setVisibility(View.VISIBLE);
			}

			final ChipGroup scoutByMatchChipGroup = activity.scoutByMatchChipGroup.getValue();

			if (scoutByMatchChipGroup != null) {
				scoutByMatchChipGroup.setOnCheckedChangeListener(activity.matchClickListener);
			}

			final RecyclerView scoutByMatchRecyclerView = activity.scoutByMatchRecyclerView.getValue();

			if (scoutByMatchRecyclerView != null) {
				// The adapter and divider are attached only while no adapter is set, so repeated
				// updates do not stack extra decorations on the list.
				if (scoutByMatchRecyclerView.getAdapter() == null) {
					scoutByMatchRecyclerView.setAdapter(new MixedFeedAdapter());
					scoutByMatchRecyclerView.addItemDecoration(new ResourceDividerDecoration(Integer.valueOf(R.dimen.scout_list_divider_margin)));
				}

				final RecyclerView.Adapter<?> adapter = scoutByMatchRecyclerView.getAdapter();

				MixedFeedAdapter mixedFeedAdapter = null;

				if (adapter instanceof MixedFeedAdapter) {
					mixedFeedAdapter = (MixedFeedAdapter) adapter;
				}

				// Item clicks are routed to the activity's scout-by-match listener, which is
				// assigned again on each update.
				if (mixedFeedAdapter != null) {
					mixedFeedAdapter.listener = activity.scoutByMatchClickListener.getValue();
				}

				final RecyclerView.Adapter<?> recyclerViewAdapter = scoutByMatchRecyclerView.getAdapter();

				ListAdapter listAdapter = null;

				if (recyclerViewAdapter instanceof MixedFeedAdapter) {
					listAdapter = (MixedFeedAdapter) recyclerViewAdapter;
				}

				// submitList hands the new items to the list adapter, which compares them with the
				// current list and updates only the rows that changed.
				if (listAdapter != null) {
					listAdapter.submitList(viewModel.getItems());
				}

			}

			final String total = viewModel.getTotal();
			// Unit marks that a total was shown; null leads to hiding the total row below.
			final Unit scoutByMatchTotal;

			if (total != null) {
				final TextView scoutByMatchTotalValue = activity.scoutByMatchTotalValue.getValue();

				if (scoutByMatchTotalValue != null) {
					scoutByMatchTotalValue.setText(total);
				}

				final ConstraintLayout scoutByMatchTotalRow = activity.scoutByMatchTotal.getValue();

				if (scoutByMatchTotalRow != null) {
					scoutByMatchTotalRow.setVisibility(View.VISIBLE);
				}

				scoutByMatchTotal = Unit.INSTANCE;
			} else {
				scoutByMatchTotal = null;
			}

			if (scoutByMatchTotal == null) {
				final ConstraintLayout scoutByMatchTotalLayout = activity.scoutByMatchTotal.getValue();

				if (scoutByMatchTotalLayout != null) {
					scoutByMatchTotalLayout.setVisibility(View.GONE);
				}
			}

		} else {
			// With no model the section is only hidden, and its contents keep their last binding.
			final View scoutByMatchSection = activity.scoutByMatchSection.getValue();

			if (scoutByMatchSection != null) {
				scoutByMatchSection.setVisibility(View.GONE);
			}
		}
	}
}

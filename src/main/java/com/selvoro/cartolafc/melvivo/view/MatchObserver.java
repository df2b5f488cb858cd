/*
 * Binds the match section on the athlete screen. A non-null model shows the title and the match
 * layout and binds the match, while a null model hides both. The layout becomes clickable only
 * when the model carries a valid navigation bundle.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout;

import matches.section.ClubComparisonNavigationBundle;
import matches.section.MatchSectionViewModel;

public final class MatchObserver implements Observer<MatchSectionViewModel> {

	public final AthleteActivity activity;

	public MatchObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(MatchSectionViewModel viewModel) {

		if (viewModel != null) {

			final TextView matchTitle = activity.matchTitle.getValue();

			if (matchTitle != null) {
				matchTitle.setVisibility(View.VISIBLE);
				matchTitle.setText(viewModel.getTitleResId());
			}

			final MatchLayout matchLayout = activity.matchLayout.getValue();

			if (matchLayout != null) {
				matchLayout.setVisibility(View.VISIBLE);
				matchLayout.bindMatch(viewModel.getMatch());
				// The listener is cleared first so that a layout bound to an earlier model does
				// not keep opening an old comparison when the new bundle is missing or invalid.
				matchLayout.setOnClickListener(null);

				if (viewModel.getNavigationBundle() != null) {

					// An invalid bundle is treated the same as a missing one.
					final ClubComparisonNavigationBundle navigationBundle = viewModel.getNavigationBundle().isValid() ?
							viewModel.getNavigationBundle() : null;

					if (navigationBundle != null) {
						matchLayout.setOnClickListener(new MatchClickListener(activity, navigationBundle));
					}
				}
			}

		} else {

			final TextView matchTitle = activity.matchTitle.getValue();

			if (matchTitle != null) {
				matchTitle.setVisibility(View.GONE);
			}

			final MatchLayout matchLayout = activity.matchLayout.getValue();

			if (matchLayout != null) {
				matchLayout.setVisibility(View.GONE);
			}
		}
	}
}

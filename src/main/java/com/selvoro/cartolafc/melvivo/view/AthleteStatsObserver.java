/*
 * Binds minutes-played statistics to the athlete screen whenever the MinutesFieldViewModel
 * changes. A non-null model shows the section and fills two timer blocks, one for the average and
 * one for the last match, each with a progress bar, minutes text and additional-time text. When
 * its show-locker flag is set, each block is swapped for a pro locker icon. A null model hides the
 * whole section.
 */
package com.selvoro.cartolafc.melvivo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import kotlin.Unit;

import match.viewmodel.MinutesFieldViewModel;
import match.viewmodel.TimerViewModel;

public final class AthleteStatsObserver implements Observer<MinutesFieldViewModel> {

	public final AthleteActivity activity;

	public AthleteStatsObserver(AthleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(MinutesFieldViewModel viewModel) {

		// result becomes Unit only after a full bind; if it stays null, the model was null and the
		// section is hidden below.
		final Unit result;

		if (viewModel != null) {
			final ConstraintLayout sessionMinutes = activity.sessionMinutes.getValue();

			sessionMinutes.setVisibility(View.VISIBLE);
			activity.sessionMinutesFieldAverage.getValue().setText(viewModel.getAverageMinutesTitle());

			final ImageView minutesFieldAverageTimerProLocker = activity.minutesFieldAverageTimerProLocker.getValue();

			// The locker and the timer it covers always get opposite visibility: when the locker
			// is VISIBLE the timer is GONE, and the reverse.
			int showLocker;
			if (viewModel.getShowAverageLocker()) {
				showLocker = View.VISIBLE;
			} else {
				showLocker = View.GONE;
			}

			minutesFieldAverageTimerProLocker.setVisibility(showLocker);

			final ConstraintLayout minutesFieldAverageTimer = activity.minutesFieldAverageTimer.getValue();

			int visibility;
			if (viewModel.getShowAverageLocker()) {
				visibility = View.GONE;
			} else {
				visibility = View.VISIBLE;
			}

			minutesFieldAverageTimer.setVisibility(visibility);
			final ProgressBar minutesFieldAverageTimerProgress = activity.minutesFieldAverageTimerProgress.getValue();

			final TimerViewModel averageTime = viewModel.getAverageTime();

			// Progress comes from getCurrentProgress and the max comes from getTotalProgress, so
			// the bar shows current over total; for example, 45 of 90 fills half the bar.
			minutesFieldAverageTimerProgress.setProgress(averageTime.getCurrentProgress());
			minutesFieldAverageTimerProgress.setMax(averageTime.getTotalProgress());
			activity.minutesFieldAverageTimerMinutes.getValue().setText(averageTime.getMinutes());
			// A null additional time is shown as an empty string, which clears any text left from
			// an earlier model.
			activity.minutesFieldAverageTimerAdditionalTime.getValue()
					.setText(averageTime.getAdditionalTime() != null ? averageTime.getAdditionalTime() : "");
			// The last-match block follows the same locker rule, using its own flag.
			activity.minutesFieldLastMatchTimerProLocker.getValue()
					.setVisibility(viewModel.getShowLastMatchLocker() ? View.VISIBLE : View.GONE);
			activity.minutesFieldLastMatchTimer.getValue()
					.setVisibility(viewModel.getShowLastMatchLocker() ? View.GONE : View.VISIBLE);
			final ProgressBar minutesFieldLastMatchTimerProgress = activity.minutesFieldLastMatchTimerProgress.getValue();

			final TimerViewModel lastMatch = viewModel.getLastMatch();

			minutesFieldLastMatchTimerProgress.setProgress(lastMatch.getCurrentProgress());
			minutesFieldLastMatchTimerProgress.setMax(lastMatch.getTotalProgress());
			activity.minutesFieldLastMatchTimerMinutes.getValue().setText(lastMatch.getMinutes());
			activity.minutesFieldLastMatchTimerAdditionalTime.getValue()
					.setText(lastMatch.getAdditionalTime() != null ? lastMatch.getAdditionalTime() : "");
			result = Unit.INSTANCE;
		} else {
			result = null;
		}

		if (result == null) {
			activity.sessionMinutes.getValue().setVisibility(View.GONE);
		}
	}
}

/*
 * Display contract for a sheet of step entries, with a header, an empty state, messages,
 * single-row updates and removal by position, and dismissal.
 */
package app.listing.view;

import app.onboarding.OnboardingViewState;

import com.selvoro.cartolafc.onboarding.StepViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface HeadToHeadSheetView {
	void hideDialog();

	void removeAt(int pos);

	void showEmptyState();

	void showEntries(@NotNull ArrayList<StepViewModel> items);

	void showHeader();

	void showMessage(@NotNull String message);

	void showRow(@NotNull OnboardingViewState viewState, int pos);
}

/*
 * View contract for a list screen with progress, error, retry and empty states; the nested
 * ViewState holds a mutable reference to the selected sheet view.
 */
package app.listing.view;

import app.onboarding.OnboardingStep;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListingView {
	void dismiss();

	void hideProgress();

	void onRefresh();

	void selectPosition(int pos);

	void showEmpty();

	void showError();

	void showItems(@NotNull List<OnboardingStep> items);

	void showProgress();

	void showRetry();

	final class ViewState {
		public HeadToHeadSheetView selected;
	}
}

/*
 * Builds step view models from onboarding steps and tracks the current position, passing each
 * callback to a weakly held sheet view so nothing is called once that view is collected. showItems
 * must run before any non-zero position is selected, since selectPosition then reads the lateinit
 * stepViewModels. showEmpty and showRetry move one position back or forward from currentStep
 * through selectPosition.
 */
package app.listing.view

import app.onboarding.OnboardingStep
import app.onboarding.OnboardingViewState
import com.selvoro.cartolafc.onboarding.StepViewModel
import java.lang.ref.WeakReference

class StepsPresenter(private val viewRef: WeakReference<HeadToHeadSheetView>) : ListingView {

    private var currentStep: Int = 0
    /**
     * Set only in showItems; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var stepViewModels: ArrayList<StepViewModel>

    override fun showProgress() {
        viewRef.get()?.hideDialog()
    }

    override fun hideProgress() {
        viewRef.get()?.showEmptyState()
    }

    override fun showItems(items: List<OnboardingStep>) {
        val viewModels = ArrayList<StepViewModel>()
        items.forEachIndexed { i, step ->
            if (i == items.size - 1) {
                viewModels.add(
                    StepViewModel(
                        step.imageDescription, step.titleResId,
                        step.descriptionResId, step.backgroundImageResId, true, step.imageResId
                    )
                )
            } else {
                viewModels.add(
                    StepViewModel(
                        step.imageDescription, step.titleResId,
                        step.descriptionResId, step.backgroundImageResId, false, step.imageResId
                    )
                )
            }
        }
        stepViewModels = viewModels
        viewRef.get()?.showEntries(viewModels)
    }

    override fun showEmpty() {
        selectPosition(currentStep - 1)
    }

    override fun showError() {
        // string resource id
        viewRef.get()?.removeAt(R.string.histp_loading_error)
    }

    override fun dismiss() {
        viewRef.get()?.showHeader()
    }

    override fun showRetry() {
        selectPosition(currentStep + 1)
    }

    override fun selectPosition(position: Int) {
        currentStep = position
        val view = viewRef.get()
        // Position 0 is checked first, so a one-step list shows the first-step state; with four
        // steps position 3 gets the last state and positions 1 and 2 the middle state.
        if (position == 0) {
            view?.showRow(OnboardingViewState(false, true, true), position)
        } else if (position == stepViewModels.size - 1) {
            view?.showRow(OnboardingViewState(true, false, false), position)
        } else {
            view?.showRow(OnboardingViewState(true, true, true), position)
        }
    }

    override fun onRefresh() {
        viewRef.get()?.showMessage("Ihhh par\u00e7a, algo deu errado!")
    }

}

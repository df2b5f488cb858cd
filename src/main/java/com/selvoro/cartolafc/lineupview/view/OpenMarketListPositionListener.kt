/*
 * Routes line-up list clicks to LineUpFragment: each ClickTarget callback forwards to the
 * fragment's navigation, dialogs or controller, many keyed by the athlete id on the clicked item's
 * view model. Selling also resets every position view. Adding or removing a favorite sends its
 * analytics event on the calling thread first, then makes the change in a new coroutine on the IO
 * dispatcher.
 */
package com.selvoro.cartolafc.lineupview.view

import app.adapter.click.AthleteLineUpViewModel
import app.buy.PositionToBuy
import app.lineup.adapter.ClickTarget
import app.recycler.SubstituteViewModel
import app.substitute.SubstitutePositionToAddViewModel
import com.selvoro.cartolafc.tracker.entity.event.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenMarketListPositionListener(
    private val fragment: LineUpFragment
) : ClickTarget {

    override fun onAthleteClick(athlete: AthleteLineUpViewModel) {
        fragment.openAthleteDetails(athlete.athleteId)
    }

    override fun onAthleteSellClick(substitute: SubstituteViewModel) {
        fragment.controller.sellAthlete(substitute.athleteId)

        fragment.positionViews.forEach { it.resetToDefault() }
    }

    override fun onPositionBuyClick(positionToBuy: PositionToBuy) {
        fragment.lineUpActions.openLineUpFragment(fragment, positionToBuy.positionId)
    }

    override fun onSubstituteClick(substitute: SubstituteViewModel) {
        fragment.openAthleteDetails(substitute.athleteId)
    }

    override fun onSubstituteAddClick(substitutePositionToAddViewModel: SubstitutePositionToAddViewModel) {
        fragment.elravexConfig.navigateToAlert(
            fragment,
            substitutePositionToAddViewModel.addNavigationBundle
        )
    }

    override fun onSubstituteRemove(substitute: SubstituteViewModel) {
        fragment.controller.removeSubstitute(substitute.athleteId)
    }

    override fun onCaptainSelected(athlete: AthleteLineUpViewModel) {
        fragment.controller.setCaptain(athlete.athleteId)
    }

    override fun onRemoveCaptain() {
        fragment.controller.removeCaptain()
    }

    override fun onErrorDialog() {
        fragment.showErrorDialog()
    }

    override fun showFavoriteProLimit(maximumFavoritePros: Int) {
        // Returns without showing anything when the fragment has no view binding; a null dialog on
        // the binding is skipped the same way by the safe call.
        val viewBinding = fragment.viewBinding ?: return
        viewBinding.favoriteProLimitDialog?.run {
            proLimit.value = maximumFavoritePros
            onClickListener = OnClickFavoriteOnLimitProAnalyticsAction(fragment)
        }
    }

    override fun showFavoriteFreeLimit(maximumFavoritePros: Int) {
        val viewBinding = fragment.viewBinding ?: return
        viewBinding.favoriteFreeLimitDialog?.run {
            limit = maximumFavoritePros
            onTouchPointProClick = OnClickFavoriteOnLimitFreeAction(fragment)
            onClick = OnClickFavoriteOnLimitFreeAnalyticsAction(fragment)
        }
    }

    override fun onAddFavorite(athleteId: Int) {
        fragment.favoriteAnalytics.trackFavoriteAdded(Category.LINEUP_AND_MARKET)

        // The new scope has no link to the fragment's lifecycle, so the launched work is not
        // cancelled with the fragment.
        CoroutineScope(Dispatchers.IO).launch {
            onClickAddFavorite(fragment, athleteId)
        }
    }

    override fun onRemoveFavorite(athleteId: Int) {
        fragment.favoriteAnalytics.trackFavoriteRemoved(Category.LINEUP_AND_MARKET)

        CoroutineScope(Dispatchers.IO).launch {
            // Waits for the removal result and refetches the items only when it is true, then
            // waits for that fetch to finish; a false result leaves the list unchanged.
            val wasRemoved = fragment.favoriteController.value.remove(athleteId).await()
            if (wasRemoved) fragment.controller.fetchItems().join()
        }
    }
}

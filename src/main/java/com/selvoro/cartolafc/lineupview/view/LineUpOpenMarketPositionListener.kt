/*
 * Turns line-up and market list callbacks into toasts, navigation, analytics events and
 * LineUpController calls. Both skip-step MutableState flags are read at call time, so each
 * controller operation gets the current Compose values. Adding or removing a favourite runs on an
 * IO coroutine and reloads the line-up only when the favourite call reports success. Athlete and
 * position selection just write into MutableStates that the composing screen shares.
 */
package com.selvoro.cartolafc.lineupview.view

import listener.LineUpListOpenMarketPositionListener
import lineup.AthleteItemViewData
import club.ClubHeaderViewData
import market.AthleteLineUpViewData
import info.InfoViewData
import analytics.AnalyticsController
import dialog.InvalidTacticNavigator
import navigation.Navigator
import tracking.AnalyticsTracker

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.selvoro.cartolafc.favorite.addandremove.controller.FavoriteController
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.lineupview.controller.LineUpController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The context passed in is used for toasts, badge dialogs and navigation. The two Int? states
 * start from whatever the owner passed and are only ever overwritten here, never cleared.
 */
internal class LineUpOpenMarketPositionListener(
    private val navigator: Navigator,
    private val routeHelper: AnalyticsController,
    private val context: Context,
    private val lineUpController: LineUpController,
    private val skipSubstitutesStepState: MutableState<Boolean>,
    private val skipLuxurySubstituteStepState: MutableState<Boolean>,
    private val dialogNavigator: InvalidTacticNavigator,
    private val analytics: AnalyticsTracker,
    private val favoriteController: FavoriteController,
    private val athleteIdState: MutableState<Int?>,
    private val positionIdState: MutableState<Int?>
) : LineUpListOpenMarketPositionListener {

    /**
     * Shows a short toast asking the user to pick the position's starters first.
     */
    override fun showMustStartStarterFirstMessage() {
        Toast.makeText(
            context, "Escale os titulares da posição primeiro", Toast.LENGTH_SHORT
        ).show()
    }

    override fun onClickInfo(infoData: InfoViewData) {
        dialogNavigator.showBadge(context, infoData.badge)
    }

    override fun onClickClub(clubHeader: ClubHeaderViewData) {
        navigator.openClub(context, clubHeader.clubId)
    }

    /**
     * Every controller call in this class passes the same two flags, in the same order:
     * substitutes, then luxury substitute.
     */
    override fun onClickAutomatedLineUp() {
        lineUpController.automatedLineUp(
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }

    /**
     * Opens the details screen and then calls back() on the analytics controller. The market
     * variant below does the same for AthleteLineUpViewData rows.
     */
    override fun onClickAthleteDetails(athlete: AthleteItemViewData) {
        navigator.openAthleteDetails(athlete.athleteId, context)
        routeHelper.back()
    }

    override fun onClickMarketAthleteDetails(athlete: AthleteLineUpViewData) {
        navigator.openAthleteDetails(athlete.athleteId, context)
        routeHelper.back()
    }

    /**
     * The analytics event fires before the request, so it is tracked even if adding fails.
     */
    override fun onClickAddFavorite(athleteId: Int) {
        analytics.trackAddFavorite(com.selvoro.cartolafc.horizon.event.Category.LINEUP_AND_MARKET)
        // The suspend await runs inside a coroutine on the IO dispatcher, so the click handler
        // itself returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            val isAdded = favoriteController.addFavoriteAsync(athleteId).await()
            // A false result skips the refresh. join() keeps this coroutine alive until the
            // line-up update job ends.
            if (isAdded) {
                lineUpController.updateLineUp(
                    skipSubstitutesStepState.value,
                    skipLuxurySubstituteStepState.value
                ).join()
            }
        }
    }

    /**
     * Mirrors onClickAddFavorite: track, remove on IO, then refresh only if removal succeeded.
     */
    override fun onClickRemoveFavorite(athleteId: Int) {
        analytics.trackRemoveFavorite(com.selvoro.cartolafc.horizon.event.Category.LINEUP_AND_MARKET)
        CoroutineScope(Dispatchers.IO).launch {
            val isRemoved = favoriteController.removeFavoriteAsync(athleteId).await()
            if (isRemoved) {
                lineUpController.updateLineUp(
                    skipSubstitutesStepState.value,
                    skipLuxurySubstituteStepState.value
                ).join()
            }
        }
    }

    /**
     * Only records the selection. Whatever reads athleteIdState decides what to do with it.
     */
    override fun onAthleteSelected(athleteId: Int) {
        athleteIdState.value = athleteId
    }

    /**
     * Stores the newly chosen position for observers of positionIdState.
     */
    override fun onPositionChanged(positionId: Int) {
        positionIdState.value = positionId
    }

    override fun onClickSubstitutePlayer(athlete: AthleteLineUpViewData) {
        lineUpController.substitutePlayer(
            athlete.athleteId,
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }

    override fun onClickConfirmLineUp() {
        lineUpController.confirmLineUp(
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }

    override fun onClickSellAthlete(athlete: AthleteItemViewData) {
        lineUpController.sellAthlete(
            athlete.athleteId,
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }

    override fun onClickOwnedAthlete(athlete: AthleteLineUpViewData) {
        lineUpController.selectOwnedAthlete(
            athlete.athleteId,
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }

    override fun onClickBuy(athlete: AthleteItemViewData) {
        lineUpController.buyAthlete(
            athlete.athleteId,
            skipSubstitutesStepState.value,
            skipLuxurySubstituteStepState.value
        )
    }
}

/*
 * Handles taps on lineup bench players. A substitute tap records the player in the shared
 * selection state and opens the modal sheet; a captain's market action goes to its badge; a
 * position tap opens that athlete through the router and then refreshes. Favorite-sheet callbacks
 * are delegated to the favorite listener.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.Context

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.selvoro.cartolafc.lineupview.controller.LineUpController
import com.selvoro.cartolafc.lineupview.view.newbottomsheet.starter.BottomSheetListener

import analytics.AnalyticsController
import navigation.Navigator
import position.BenchPlayer
import position.MarketPositionListener
import tactic.InvalidTacticNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LineUpBenchOpenMarketPositionListener(
    private val context: Context,
    private val bottomSheetState: ModalBottomSheetState,
    private val selectedPosition: MutableState<BenchPlayer>,
    private val lineUpRefresher: AnalyticsController,
    private val lineUpController: LineUpController,
    private val marketNavigator: InvalidTacticNavigator,
    private val favoriteListener: FavoriteBottomSheetClickListener,
    private val marketRouter: Navigator,
    private val scope: CoroutineScope
) : MarketPositionListener, BottomSheetListener by favoriteListener {

    override fun onClickSubstitute(player: BenchPlayer) {
        // The selection is set before the sheet opens, so the sheet shows the tapped player.
        selectedPosition.value = player
        scope.launch {
            // show() suspends, so it runs in the injected scope.
            bottomSheetState.show()
        }
    }

    override fun onOpenMarket(captain: BenchPlayer.CaptainPlayer) {
        // A captain with no badge triggers no navigation.
        captain.badge?.let { marketNavigator.navigateToBadge(context, it) }
    }

    override fun onClickPosition(player: BenchPlayer) {
        marketRouter.openPosition(player.athleteId, context)
        lineUpRefresher.refresh()
    }

}

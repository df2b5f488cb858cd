/*
 * Handles the know-more tap on the luxury substitute step of the line-up status bar. It tracks an
 * access-infos event synchronously, then opens the luxury substitute modal bottom sheet from the
 * supplied coroutine scope.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnClickLuxurySubstituteStepKnowMore(
    private val analyticsController: AnalyticsController,
    private val scope: CoroutineScope,
    private val luxurySubstituteBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        val event = AnalyticsEventBuilders.newBuilder(analyticsController).apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.ACCESS_INFOS.value
            label = Label.LINE_UP_STATUS_BAR_LUXURY_SUBSTITUTE_STEP.value
        }.build()
        analyticsController.tracker.track(event)
        // ModalBottomSheetState.show() suspends while the sheet animates, so it runs in a launched
        // coroutine and invoke() returns without waiting for it.
        scope.launch { luxurySubstituteBottomSheetState.show() }
    }
}

/*
 * Handles picking one athlete as luxury substitute. The controller gets the athlete id together
 * with the current skip-step flags, the substitute sheet is hidden in the background and a
 * set-luxury-substitute event is tracked. The athlete id is fixed when the handler is built, so
 * each athlete needs its own handler instance.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.lineupview.controller.LineUpController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetLuxurySubstituteClickHandler(
    private val lineUpController: LineUpController,
    private val athleteId: Int,
    private val skipSubstitutesStepState: MutableState<Boolean>,
    private val skipLuxurySubstituteStepState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val analyticsController: AnalyticsController,
    private val substituteBottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // The flags are read when the tap happens, not when the handler is built, so the
        // controller sees the latest skip choices.
        lineUpController.setLuxurySubstitute(
            athleteId = athleteId,
            skipSubstitutesStep = skipSubstitutesStepState.value,
            skipLuxurySubstituteStep = skipLuxurySubstituteStepState.value
        )
        // Hiding is launched rather than awaited, so tracking below does not wait for the sheet
        // animation.
        scope.launch { substituteBottomSheetState.hide() }
        val eventBuilder = EventBuilders.newBuilder(analyticsController)
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.SET_LUXURY_SUBSTITUTE.value
        eventBuilder.label = Label.BOTTOM_SHEET_LINEUP_RESUME_ATHLETE.value
        val event = eventBuilder.build()
        analyticsController.tracker.track(event)
    }
}

/*
 * Handles the tap that removes the luxury substitute from the lineup. It asks the controller to
 * remove it, passing the current values of both skip-step flags, then hides the substitute bottom
 * sheet and tracks a remove-luxury-substitute event. The class is a no-argument function, so it
 * can be passed straight as a click lambda.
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

internal class RemoveLuxurySubstituteClickHandler(
    private val lineUpController: LineUpController,
    private val skipSubstitutesStepState: MutableState<Boolean>,
    private val skipLuxurySubstituteStepState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val analyticsController: AnalyticsController,
    private val substituteBottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Both flag states are read here, at tap time, so a step skipped after this handler was
        // built is still passed on.
        lineUpController.removeLuxurySubstitute(
            skipSubstitutesStep = skipSubstitutesStepState.value,
            skipLuxurySubstituteStep = skipLuxurySubstituteStepState.value
        )
        // hide() is a suspend call, so it runs in the given scope; invoke returns at once and the
        // event below is tracked while the sheet is still closing.
        scope.launch { substituteBottomSheetState.hide() }
        val eventBuilder = EventBuilders.newBuilder(analyticsController)
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.REMOVE_LUXURY_SUBSTITUTE.value
        eventBuilder.label = Label.BOTTOM_SHEET_LINEUP_RESUME_ATHLETE.value
        val event = eventBuilder.build()
        analyticsController.tracker.track(event)
    }
}

/*
 * Handles skipping the luxury substitute step from the lineup status bar, as a function that takes
 * whether the luxury substitute is missing. The skip event is tracked every time. If the
 * substitute is missing, only the dialog flag is raised and the step is not skipped; otherwise the
 * skip flag is set and both flags go to the controller.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.lineupview.controller.LineUpController

internal class SkipLuxurySubstituteStepHandler(
    private val analyticsController: AnalyticsController,
    private val missingLuxurySubstituteDialogState: MutableState<Boolean>,
    private val skipLuxurySubstituteStepState: MutableState<Boolean>,
    private val lineUpController: LineUpController,
    private val skipSubstitutesStepState: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(missingLuxurySubstitute: Boolean) {
        val eventBuilder = EventBuilders.newBuilder(analyticsController)
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.SKIP_STEP.value
        eventBuilder.label = Label.LINE_UP_STATUS_BAR_LUXURY_SUBSTITUTE_STEP.value
        val event = eventBuilder.build()
        analyticsController.tracker.track(event)
        if (missingLuxurySubstitute) {
            missingLuxurySubstituteDialogState.value = true
        } else {
            // Setting the flag before the call means the controller receives true for this step,
            // while the substitutes flag keeps its current value.
            skipLuxurySubstituteStepState.value = true
            lineUpController.updateSkipSteps(
                skipSubstitutesStep = skipSubstitutesStepState.value,
                skipLuxurySubstituteStep = skipLuxurySubstituteStepState.value
            )
        }
    }
}

/*
 * Handles skipping the substitutes step from the lineup status bar, given whether substitutes are
 * missing. The skip event is tracked first in both cases. When substitutes are missing, only the
 * dialog flag is set and the skip is not applied; otherwise the substitutes skip flag is set and
 * both flags are sent to the controller.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.lineupview.controller.LineUpController

internal class SkipSubstitutesStepHandler(
    private val analyticsController: AnalyticsController,
    private val missingSubstitutesDialogState: MutableState<Boolean>,
    private val skipSubstitutesStepState: MutableState<Boolean>,
    private val lineUpController: LineUpController,
    private val skipLuxurySubstituteStep: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(missingSubstitutes: Boolean) {
        val eventBuilder = EventBuilders.newBuilder(analyticsController)
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.SKIP_STEP.value
        eventBuilder.label = Label.LINE_UP_STATUS_BAR_SUBSTITUTES_STEP.value
        val event = eventBuilder.build()
        analyticsController.tracker.track(event)
        if (missingSubstitutes) {
            missingSubstitutesDialogState.value = true
        } else {
            // Set before the call so the controller receives true here; the luxury flag is passed
            // through unchanged.
            skipSubstitutesStepState.value = true
            lineUpController.updateSkipSteps(
                skipSubstitutesStep = skipSubstitutesStepState.value,
                skipLuxurySubstituteStep = skipLuxurySubstituteStep.value,
            )
        }
    }
}

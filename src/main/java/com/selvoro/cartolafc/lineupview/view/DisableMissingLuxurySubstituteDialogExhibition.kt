package com.selvoro.cartolafc.lineupview.view

import androidx.compose.runtime.MutableState

import com.selvoro.cartolafc.lineupview.controller.LineUpController

/**
 * Waits for the controller's job to complete and then hands the current skip states to the
 * controller, so the missing luxury substitute dialog is no longer shown.
 */
internal suspend fun disableMissingLuxurySubstituteDialogExhibition(
    controller: LineUpController,
    skipSubstitutesStepState: MutableState<Boolean>,
    skipLuxurySubstituteStepState: MutableState<Boolean>
) {
    /**
     * Wait the lineup job to complete.
     */
    controller.job().join()

    /**
     * Disable the missing luxury substitute dialog.
     */
    controller.updateSkipSteps(
        forSubstitutes = skipSubstitutesStepState.value,
        forLuxury = skipLuxurySubstituteStepState.value
    )
}

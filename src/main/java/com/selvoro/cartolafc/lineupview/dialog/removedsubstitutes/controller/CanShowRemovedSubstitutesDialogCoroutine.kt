/*
 * Decides whether the removed-substitutes dialog may show and reports the answer through the
 * callback. The dialog flag is consulted only when the market status data is exactly true; false
 * or null gives false.
 */
package com.selvoro.cartolafc.lineupview.dialog.removedsubstitutes.controller

import com.selvoro.cartolafc.dialog.flags.entity.FlagId

class CanShowRemovedSubstitutesDialogCoroutine(
    private val callback: (Boolean) -> Unit,
    private val controller: RemovedSubstitutesDialogController
) {
    suspend fun check() = controller.marketStatusRepository.isMineLia().data.let {
        val canShowRemovedSubstitutesDialog = if (it == true) {
            controller.dialogFlags.isFlagVisible(FlagId.LINEUP_SUBSTITUTES_REMOVED)
        } else {
            false
        }
        callback(canShowRemovedSubstitutesDialog)
    }
}

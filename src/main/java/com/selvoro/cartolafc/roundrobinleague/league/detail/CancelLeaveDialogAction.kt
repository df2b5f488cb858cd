/*
 * Clears the shared leave-dialog state to null when invoked, so it can be passed wherever a () ->
 * Unit callback is expected.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal class CancelLeaveDialogAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
) : Function0<Unit> {

    override fun invoke() {
        leaveDranoRaState.value = null
    }
}

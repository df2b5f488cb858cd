/*
 * Sets the shared leave-dialog state to null when invoked; its body matches that of
 * CancelLeaveDialogAction.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal class DismissLeaveDialogAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
) : Function0<Unit> {

    override fun invoke() {
        leaveDranoRaState.value = null
    }
}

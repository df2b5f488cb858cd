package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal class LeaveDialogCancelAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
) : () -> Unit {
    /**
     * Same effect as dismissing; the league is not left.
     */
    override fun invoke() {
        leaveDranoRaState.value = null
    }
}

package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

internal class LeaveDialogDismissAction(
    private val leaveDranoRaState: MutableState<LeaveDranoRaViewModel?>
) : () -> Unit {
    /**
     * Only hides the dialog; the user stays in the league.
     */
    override fun invoke() {
        leaveDranoRaState.value = null
    }
}

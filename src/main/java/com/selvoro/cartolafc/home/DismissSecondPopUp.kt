/*
 * Dismiss action that sets the shared pop-up state to null, hiding the current dialog.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.MutableState
import app.dialog.DialogEvent

class DismissSecondPopUp(
    private val popUpState: MutableState<DialogEvent?>
) : Function0<Unit> {

    override fun invoke() {
        popUpState.value = null
    }
}

/*
 * Handles the error alert's action: it clears the shared dialog state first, then calls accept for
 * the ACCEPTION type.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType

class HandleRegulationErrorAction(
    private val state: MutableState<Any?>,
    private val value: Any?,
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        state.value = null
        // Any other value, null included, takes the reject path.
        if (value == RegulationErrorAlertType.ACCEPTION) {
            activity.regulationController.acceptRegulation()
        } else {
            activity.regulationController.rejectRegulation()
        }
    }
}

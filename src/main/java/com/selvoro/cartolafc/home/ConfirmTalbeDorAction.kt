/*
 * Closes the Talbe Dor pop-up, then in the given scope marks its ace round seen, waits for that
 * job, and refetches the home items.
 */
package com.selvoro.cartolafc.home

import androidx.compose.runtime.MutableState
import app.dialog.DialogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmTalbeDorAction(
    private val popUpState: MutableState<DialogEvent?>,
    private val scope: CoroutineScope,
    private val activity: HomeActivity,
    private val popUp: DialogEvent?
) : Function0<Unit> {

    override fun invoke() {
        popUpState.value = null
        scope.launch {
            activity.homeController.setTalbeDorSeen(
                round = (popUp as DialogEvent.TalbeDor).ace.round
            ).join()
            // Runs only after join, so the refetch follows the seen update.
            activity.homeController.fetchItems()
        }
    }
}

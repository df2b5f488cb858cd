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
            activity.getHomeController().loadTalbeDor(
                id = (popUp as DialogEvent.TalbeDorEvent).ace.id
            ).join()
            activity.getHomeController().fetchItems()
        }
    }
}

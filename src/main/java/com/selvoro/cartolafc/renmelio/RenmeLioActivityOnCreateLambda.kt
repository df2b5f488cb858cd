/*
 * Composable content for RenmeLioActivity. It subscribes to four LiveData streams from the
 * activity's state holders with observeAsState, so any new value triggers recomposition. It then
 * hands the resulting State objects to the activity's RenmeLioLayout.
 */
package com.selvoro.cartolafc.renmelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

internal class RenmeLioActivityOnCreateLambda(
    private val activity: RenmeLioActivity,
) {

    @Composable
    fun invoke() {
        val purchaseMessage = activity.centralBenefitsStateHolder.value.purchaseMessage.observeAsState()
        val tips = activity.selvoVelStateHolder.value.tips.observeAsState()
        val minimumValues =
            activity.masterCatMinimumValueStateHolder.value.minimumValues.observeAsState()
        val markedStatus = activity.marketStatusStateHolder.value.statusLiveData.observeAsState()

        // observeAsState without an initial value yields null until its LiveData emits, so
        // RenmeLioLayout must accept null in each argument.
        activity.RenmeLioLayout(
            title = purchaseMessage,
            selvoVel = tips,
            minimumValueAthletes = minimumValues,
            marketStatus = markedStatus,
        )
    }
}

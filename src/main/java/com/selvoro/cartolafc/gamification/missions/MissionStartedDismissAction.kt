/*
 * Hides the mission-started dialog by clearing its flag; unlike the close action, it records no
 * event.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.MutableState

class MissionStartedDismissAction(
    private val missionsStartedDialogState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        missionsStartedDialogState.value = false
    }

}

/*
 * Hides the award-redeemed dialog by clearing its flag, without recording any analytics event.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.MutableState

class AwardRedeemedDismissAction(
    private val awardRedeemedDialogState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        awardRedeemedDialogState.value = false
    }

}

package com.selvoro.globovendassdk.presenter.coliving

import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

internal sealed class CoLivingState {
    data class Message(val message: InAppMessage) : CoLivingState()
    /**
     * CoLivingViewModel emits this only with a positive delay; flow is the raw server value.
     */
    data class WaitRoom(val delay: Long, val flow: String) : CoLivingState()
    object NewFlow : CoLivingState()
    object OldFlow : CoLivingState()
    object SendEmail : CoLivingState()
    object Finish : CoLivingState()
}

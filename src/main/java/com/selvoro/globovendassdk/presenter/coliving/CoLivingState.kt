package com.selvoro.globovendassdk.presenter.coliving

import com.selvoro.globovendassdk.domain.remote.model.InAppMessage

internal sealed class CoLivingState {
    data class Message(val message: InAppMessage) : CoLivingState()
    /**
     * CoLivingViewModel emits this only with a positive delay; flow is the raw server value.
     */
    data class WaitRoom(val delay: Long, val flow: String) : CoLivingState()
    /**
     * The co-living screen's sales-closed alert, offering an e-mail to the address given; the
     * check's answer (Coliving) carries no address, so the check doesn't post it.
     */
    data class Alert(val email: String) : CoLivingState()
    object NewFlow : CoLivingState()
    object OldFlow : CoLivingState()
    object SendEmail : CoLivingState()
    object Finish : CoLivingState()
}

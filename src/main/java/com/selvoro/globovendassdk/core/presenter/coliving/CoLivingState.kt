/*
 * Lists the states the co-living flow can emit: Tapume carries an email, WaitRoom a delay in
 * milliseconds, and Error a screen message.
 */
package com.selvoro.globovendassdk.core.presenter.coliving

import com.selvoro.globovendassdk.domain.model.ScreenMessage

sealed class CoLivingState {
    object Initial : CoLivingState()
    object NewFlow : CoLivingState()
    object SendEmail : CoLivingState()
    data class Tapume(val email: String) : CoLivingState()
    data class WaitRoom(val delay: Long) : CoLivingState()
    data class Error(val screenMessage: ScreenMessage) : CoLivingState()
}

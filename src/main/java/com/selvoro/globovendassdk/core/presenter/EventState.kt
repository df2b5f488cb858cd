/*
 * Lists the subscription flow's events as a sealed hierarchy, so a when over EventState can be
 * exhaustive. Data classes carry a payload: a ScreenMessage, a User or a precheckout response.
 * Objects are plain signals, such as the Chatbot event ErrorFragment posts.
 */
package com.selvoro.globovendassdk.core.presenter

import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User

sealed class EventState {
    data class Error(val screenMessage: ScreenMessage) : EventState()
    data class SubmitPrecheckout(val user: User) : EventState()
    data class SubmitCheckout(val preCheckoutResponse: PreCheckoutResponse) : EventState()
    object OpenContract : EventState()
    object Progress : EventState()
    object Gone : EventState()
    object Chatbot : EventState()
}

/*
 * Lists the UI events of the subscription flow; only SubmitPreCheckout and Error carry data, while
 * the other events are singletons compared by identity.
 */
package com.selvoro.globovendassdk.presenter

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

/**
 * Represents the state of a UI event
 */
sealed class EventState {
  data class SubmitPreCheckout(val user: User) : EventState()
  object SubmitCheckout : EventState()
  object OpenContract : EventState()
  data class Error(val screenMessage: ScreenMessage) : EventState()
  object Progress : EventState()
  object Gone : EventState()
  /**
   * ErrorFragment's buttons post this event to the shared view model.
   */
  object ChatBot : EventState()
}

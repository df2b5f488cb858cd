/*
 * A factory function object that builds a new PrivacyCallbackImpl on every invoke.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import presentation.PrivacyCallbackImpl

internal object PrivacyStateHolderInitializer : () -> PrivacyCallbackImpl {
    override fun invoke() = PrivacyCallbackImpl()
}

/*
 * Pairs the registration form with the subscription data for one pre-checkout call.
 */
package com.selvoro.globovendassdk.domain.model.precheckout

data class PreCheckoutRequest(
    var formRegister: FormRegister,
    var createSubscription: CreateSubscription,
)

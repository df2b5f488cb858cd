/*
 * Pairs an optional registration form with a required subscription form.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

data class PreCheckoutRequestDTO(
    val formRegister: FormRegisterDTO?,
    val formCreateSubscription: CreateSubscriptionDTO
)

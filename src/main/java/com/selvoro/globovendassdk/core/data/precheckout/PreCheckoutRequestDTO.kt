/*
 * Pairs a required subscription-creation form with a registration form that may be null.
 */
package com.selvoro.globovendassdk.core.data.precheckout

data class PreCheckoutRequestDTO(
    val formRegister: FormRegisterDTO?,
    val formCreateSubscription: CreateSubscriptionDTO,
)

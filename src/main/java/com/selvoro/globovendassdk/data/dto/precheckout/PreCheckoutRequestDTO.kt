/*
 * Combines the registration form and the subscription data into one request body under
 * form_register and create_subscription.
 */
package com.selvoro.globovendassdk.data.dto.precheckout

import com.google.gson.annotations.SerializedName

data class PreCheckoutRequestDTO(
    @SerializedName("form_register")
    var formRegister: FormRegisterDTO,
    @SerializedName("create_subscription")
    var createSubscription: CreateSubscriptionDTO
)

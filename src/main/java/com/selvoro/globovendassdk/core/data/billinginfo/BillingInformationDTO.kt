/*
 * Gson shape of one feature-toggle billing entry, where offer may be absent from the JSON and then
 * stays null.
 */
package com.selvoro.globovendassdk.core.data.billinginfo

import com.google.gson.annotations.SerializedName

internal data class BillingInformationDTO(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("basePlan")
    val basePlan: String,
    @SerializedName("offer")
    val offer: String?
)

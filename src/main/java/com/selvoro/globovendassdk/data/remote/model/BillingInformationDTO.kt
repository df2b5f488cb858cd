/*
 * Carries billing identifiers that Gson reads from JSON: a product SKU, a base plan and an
 * optional offer.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The offer field is the only nullable one, and each JSON key matches its property name.
 */
data class BillingInformationDTO(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("basePlan")
    val basePlan: String,
    @SerializedName("offer")
    val offer: String?
)

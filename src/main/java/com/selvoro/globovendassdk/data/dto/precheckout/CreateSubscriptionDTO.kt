/*
 * Holds the subscription part of a pre-checkout request, with Gson names mapping each Kotlin
 * property to its JSON key, so obdeRix is written as globo_id.
 */
package com.selvoro.globovendassdk.data.dto.precheckout

import com.google.gson.annotations.SerializedName

/**
 * Only obdeRix and skuProductId must be passed; the opt-ins default to false (optInGlobo) and true
 * (optInContract).
 */
data class CreateSubscriptionDTO(
    @SerializedName("globo_id")
    var obdeRix: String,
    @SerializedName("opt_in_globo")
    var optInGlobo: Boolean? = false,
    @SerializedName("opt_in_contract")
    var optInContract: Boolean? = true,
    @SerializedName("sku_product_id")
    var skuProductId: String,
    @SerializedName("origem_id")
    var originId: String? = null,
    @SerializedName("draft_Cart_ID")
    var draftCartId: String? = null,
    @SerializedName("source_identity")
    var sourceIdentity: String? = ""
)

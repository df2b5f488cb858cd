/*
 * Holds the subscription half of a pre-checkout request, which Gson reads and writes under the
 * snake_case keys given in each @SerializedName.
 */
package com.selvoro.globovendassdk.domain.model.precheckout

import com.google.gson.annotations.SerializedName

/**
 * Only obdeRix and skuProductId must be passed; optInGlobo defaults to false and optInContract to
 * true.
 */
data class CreateSubscription(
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

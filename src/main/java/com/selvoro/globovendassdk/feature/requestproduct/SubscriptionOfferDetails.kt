/*
 * Gson model for one subscription offer: a base plan id, plus an optional offer id and optional
 * installment plan details.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import com.google.gson.annotations.SerializedName

data class SubscriptionOfferDetails(
    @SerializedName("basePlanId") val basePlanId: String,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("installmentPlanDetails") val installmentPlanDetails: InstallmentPlanDetails?
)

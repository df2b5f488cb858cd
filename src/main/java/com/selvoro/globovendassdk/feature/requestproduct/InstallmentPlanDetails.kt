/*
 * Gson model for an installment plan; both payment counts are kept as strings, not numbers.
 */
package com.selvoro.globovendassdk.feature.requestproduct

import com.google.gson.annotations.SerializedName

data class InstallmentPlanDetails(
    @SerializedName("commitmentPaymentsCount") val commitmentPaymentsCount: String,
    @SerializedName("subsequentCommitmentPaymentsCount") val subsequentCommitmentPaymentsCount: String
)

/*
 * Holds a raw response code, which BillingResponse.valueOf can map, plus debug text.
 */
package com.selvoro.globovendassdk.domain.billing.model

data class BillingResult(
    val responseCode: Int,
    val debugMessage: String
)

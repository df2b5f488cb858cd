/*
 * Converts billing results both ways between the domain model and the library type, carrying only
 * the response code and debug message.
 */
package com.selvoro.globovendassdk.data.billing.mappers

import com.android.billingclient.api.BillingResult as BillingResultDTO
import com.selvoro.globovendassdk.domain.billing.model.BillingResult

internal fun BillingResult.convertToDTO(): BillingResultDTO {
    val builder = BillingResultDTO.newBuilder().also {
        it.setDebugMessage(this.debugMessage)
        it.setResponseCode(this.responseCode)
    }
    return builder.build()
}

internal fun BillingResultDTO.convertToModel(): BillingResult =
    BillingResult(this.responseCode, this.debugMessage)

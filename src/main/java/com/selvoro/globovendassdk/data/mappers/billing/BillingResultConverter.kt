/*
 * Translates billing results both ways between the domain model and the billing library, carrying
 * only the response code and debug message.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.BillingResult as BillingResultDto
import com.selvoro.globovendassdk.domain.model.billing.BillingResult

internal fun BillingResult.convertToDTO(): BillingResultDto {
    val builder = BillingResultDto.newBuilder()
    builder.setDebugMessage(debugMessage)
    builder.setResponseCode(responseCode)
    return builder.build()
}

internal fun BillingResultDto.convertToModel(): BillingResult =
    BillingResult(responseCode, debugMessage)

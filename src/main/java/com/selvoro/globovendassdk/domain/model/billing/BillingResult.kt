package com.selvoro.globovendassdk.domain.model.billing

/**
 * Represents the result of an operation.
 *
 * @param responseCode The response code of the operation
 * @param debugMessage The message of the operation.
 */
data class BillingResult internal constructor(val responseCode: Int, val debugMessage: String)

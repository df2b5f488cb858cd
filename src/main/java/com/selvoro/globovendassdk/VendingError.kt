/*
 * Describes an SDK error by a string code and a message. When it is built from a BillingResult,
 * the code is that result's response code as text.
 */
package com.selvoro.globovendassdk

import com.android.billingclient.api.BillingResult

class VendingError(val code: String, var message: String) {
    companion object {
        const val BILLING_ERROR = "-9"
        const val UNAUTHORIZED = "-1"
        const val UNKNOWN = "-999"
        const val INTERNAL_SERVER_ERROR = "-7"
        const val INVALID_ASSOCIATED_EMAIL = "-10"
    }

    /**
     * Null unless the error was built from a BillingResult.
     */
    var billingResult: BillingResult? = null
        private set

    constructor(billingResult: BillingResult) : this(billingResult.responseCode.toString(), billingResult.debugMessage) {
        this.billingResult = billingResult
    }
}

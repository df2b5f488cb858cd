/*
 * Maps integer billing result codes to named responses, mostly between -3 and 8. For example, code
 * 3 yields BILLING_UNAVAILABLE.
 */
package com.selvoro.globovendassdk.domain.enuns

import java.util.NoSuchElementException

enum class BillingResponse(val billingResponse: Int) {
    SUCCESS(0),
    FAILED(6),

    CANCELLED(1),
    DEVELOPER_ERROR(5),

    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),

    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    SERVICE_TIMEOUT(-3);

    companion object {
        // Unknown codes fall back to FAILED
        @JvmStatic
        fun valueOf(value: Int): BillingResponse =
            try {
                // Each code is distinct, so at most one entry can match. values() builds a new
                // array on every call.
                BillingResponse.values().first { response ->
                    response.billingResponse == value
                }
            } catch (e: NoSuchElementException) {
                FAILED
            }
    }
}

/*
 * Names the integer billing response codes. Lookup by code returns the entry with a matching code
 * and falls back to FAILED when none matches.
 */
package com.selvoro.globovendassdk.domain.billing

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
        @JvmStatic
        fun valueOf(value: Int): BillingResponse {
            return try {
                // first throws NoSuchElementException when no entry matches, so an unknown code
                // such as 42 ends up as FAILED.
                entries.first { it.billingResponse == value }
            } catch (e: NoSuchElementException) {
                FAILED
            }
        }
    }
}

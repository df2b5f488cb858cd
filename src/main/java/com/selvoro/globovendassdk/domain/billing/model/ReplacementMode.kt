/*
 * Lists the replacement modes a subscription update can use: prorated charge or unknown.
 */
package com.selvoro.globovendassdk.domain.billing.model

enum class ReplacementMode {
    CHARGE_PRORATED_PRICE,
    UNKNOWN_REPLACEMENT_MODE
}

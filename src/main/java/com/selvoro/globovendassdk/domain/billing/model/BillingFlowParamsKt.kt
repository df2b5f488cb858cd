/*
 * Maps a nullable name to a ReplacementMode: both prorated-price names give CHARGE_PRORATED_PRICE,
 * while "DEFERRED", null and any other string give UNKNOWN_REPLACEMENT_MODE.
 */
package com.selvoro.globovendassdk.domain.billing.model

internal fun String?.convertToReplacementMode(): ReplacementMode {
    return when (this) {
        "CHARGE_PRORATED_PRICE",
        "IMMEDIATE_AND_CHARGE_PRORATED_PRICE" -> ReplacementMode.CHARGE_PRORATED_PRICE
        "DEFERRED" -> ReplacementMode.UNKNOWN_REPLACEMENT_MODE
        else -> ReplacementMode.UNKNOWN_REPLACEMENT_MODE
    }
}

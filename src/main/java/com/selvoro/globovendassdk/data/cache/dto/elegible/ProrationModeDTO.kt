/*
 * Enumerates seven constants, where EMPTY is a separate constant from the UNKNOWN one, and
 * reordering them changes each constant's ordinal.
 */
package com.selvoro.globovendassdk.data.cache.dto.elegible

internal enum class ProrationModeDTO {
    UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY,
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    IMMEDIATE_WITHOUT_PRORATION,
    DEFERRED,
    IMMEDIATE_AND_CHARGE_FULL_PRICE,
    EMPTY
}

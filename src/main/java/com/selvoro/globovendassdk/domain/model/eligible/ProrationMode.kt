/*
 * Plain enum of proration choices with no stored values; declaration order fixes each ordinal.
 */
package com.selvoro.globovendassdk.domain.model.eligible

enum class ProrationMode {
    UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY,
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    IMMEDIATE_WITHOUT_PRORATION,
    DEFERRED,
    EMPTY
}

/*
 * Named proration modes; both models store proration as nullable strings, and valueOf throws for
 * any text not listed here.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

enum class ProrationMode {
    UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY,
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    CHARGE_PRORATED_PRICE,
    IMMEDIATE_WITHOUT_PRORATION,
    DEFERRED,
    IMMEDIATE_AND_CHARGE_FULL_PRICE,
    EMPTY
}

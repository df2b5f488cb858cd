/*
 * Lists proration modes for pre-checkout results; EMPTY is distinct from a null prorationMode.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

enum class ProrationMode {
    UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY,
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    IMMEDIATE_WITHOUT_PRORATION,
    DEFERRED,
    IMMEDIATE_AND_CHARGE_FULL_PRICE,
    EMPTY
}

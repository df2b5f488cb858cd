/*
 * Lists the kinds of purchase operation.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

/**
 * Each constant's value repeats its own name.
 */
enum class OperationType(val value: String) {
    BUY("BUY"),
    CROSSUP("CROSSUP"),
    CROSSDOWN("CROSSDOWN"),
    UPGRADE("UPGRADE"),
    DOWNGRADE("DOWNGRADE")
}

/*
 * Lists the purchase operation kinds, each with a value equal to its name.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

enum class OperationType(val value: String) {
    BUY("BUY"),
    CROSSUP("CROSSUP"),
    CROSSDOWN("CROSSDOWN"),
    UPGRADE("UPGRADE"),
    DOWNGRADE("DOWNGRADE")
}

/*
 * Kinds of purchase operation, each holding a string value equal to its name.
 */
package com.selvoro.globovendassdk.domain.model.eligible

enum class OperationType (val value: String){
    BUY("BUY"),
    CROSSUP("CROSSUP"),
    CROSSDOWN("CROSSDOWN"),
    UPGRADE("UPGRADE"),
    DOWNGRADE("DOWNGRADE")
}

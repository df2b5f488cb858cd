/*
 * Enumerates the operation types as plain constants with no attached data.
 */
package com.selvoro.globovendassdk.data.bff.enuns

enum class OperationType {
    BUY,
    CROSSUP,
    CROSSDOWN,
    UPGRADE,
    DOWNGRADE
}

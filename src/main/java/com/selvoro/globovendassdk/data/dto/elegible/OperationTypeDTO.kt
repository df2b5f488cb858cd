/*
 * Five operation kinds, one of which every EligibleDTO must carry.
 */
package com.selvoro.globovendassdk.data.dto.elegible

enum class OperationTypeDTO {
    BUY,
    CROSSUP,
    CROSSDOWN,
    UPGRADE,
    DOWNGRADE
}

/*
 * Names three status values and holds no data or behavior.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.model

enum class TornezoStatus {
    IN_MAINTENANCE,
    OPEN,
    IN_UPDATE
}

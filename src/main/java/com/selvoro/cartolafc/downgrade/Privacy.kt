/*
 * Enumerates three privacy states: opened, closed and moderated, in that order.
 */
package com.selvoro.cartolafc.downgrade

enum class Privacy {
    OPENED,
    CLOSED,
    MODERATED
}

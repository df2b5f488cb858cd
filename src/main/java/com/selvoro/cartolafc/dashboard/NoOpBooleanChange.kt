/*
 * Accepts a Boolean change and ignores it, a do-nothing toggle callback.
 */
package com.selvoro.cartolafc.dashboard

internal object NoOpBooleanChange : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        // no op
    }
}

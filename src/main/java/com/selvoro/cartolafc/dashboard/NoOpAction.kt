/*
 * Action that does nothing when invoked, for a click needing no handling.
 */
package com.selvoro.cartolafc.dashboard

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {
        // no op
    }
}

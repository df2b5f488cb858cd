/*
 * A callback with no arguments whose invocation has no effect at all.
 */
package com.selvoro.architecture

internal object ObserveResourceNoOp2 : () -> Unit {
    override fun invoke() {

    }
}

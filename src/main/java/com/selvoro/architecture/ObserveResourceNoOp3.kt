/*
 * Another one-argument callback that accepts any value, including null, and does nothing.
 */
package com.selvoro.architecture

internal object ObserveResourceNoOp3 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}

/*
 * Another no-argument callback that does nothing when invoked.
 */
package com.selvoro.cartolafc.lineupview.view

internal object InterstitialNoOpCallbackTwo : () -> Unit {
    override fun invoke() {
        // nothing todo.
    }
}

/*
 * A callback whose invoke does nothing, for places that require one.
 */
package com.selvoro.cartolafc.teamview.registration.view

class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}

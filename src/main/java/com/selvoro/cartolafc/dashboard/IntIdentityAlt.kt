/*
 * Identity on Int that returns the argument as is, just like IntIdentity.
 */
package com.selvoro.cartolafc.dashboard

internal object IntIdentityAlt : (Int) -> Int {
    override operator fun invoke(p1: Int): Int = p1
}

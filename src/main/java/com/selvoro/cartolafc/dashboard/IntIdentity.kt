/*
 * Returns its Int argument unchanged, as one shared identity function object.
 */
package com.selvoro.cartolafc.dashboard

internal object IntIdentity : (Int) -> Int {
    override operator fun invoke(p1: Int): Int = p1
}

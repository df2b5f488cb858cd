/*
 * Supplies a single shared string callback whose invoke ignores its argument.
 */
package com.selvoro.cartolafc.dashboard

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(s: String) {
        // noop
    }
}

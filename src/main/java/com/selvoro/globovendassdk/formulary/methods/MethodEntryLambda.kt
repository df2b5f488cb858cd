/*
 * Wraps one name-to-action map entry so that invoking it runs that entry's action.
 */
package com.selvoro.globovendassdk.formulary.methods

internal class MethodEntryLambda(private val entry: Map.Entry<String, () -> Unit>) : () -> Unit {
    override fun invoke() {
        entry.value()
    }
}

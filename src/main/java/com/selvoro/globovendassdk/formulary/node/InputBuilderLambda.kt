/*
 * A configuration callback for an InputNode that leaves it unchanged.
 */
package com.selvoro.globovendassdk.formulary.node

internal object InputBuilderLambda : (InputNode) -> Unit {
    override fun invoke(it: InputNode) {
    }
}

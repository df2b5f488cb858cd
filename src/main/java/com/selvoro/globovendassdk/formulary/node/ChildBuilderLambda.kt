/*
 * A configuration callback for any Node that leaves it unchanged.
 */
package com.selvoro.globovendassdk.formulary.node

internal object ChildBuilderLambda : (Node) -> Unit {
    override fun invoke(it: Node) {
    }
}

/*
 * A configuration callback for a SelectNode that leaves it unchanged.
 */
package com.selvoro.globovendassdk.formulary.node

internal object ListBuilderLambda : (SelectNode) -> Unit {
    override fun invoke(it: SelectNode) {
    }
}

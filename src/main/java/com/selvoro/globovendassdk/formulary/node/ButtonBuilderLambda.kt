/*
 * A configuration callback for a CheckboxNode that leaves the node unchanged.
 */
package com.selvoro.globovendassdk.formulary.node

internal object ButtonBuilderLambda : (CheckboxNode) -> Unit {
    override fun invoke(it: CheckboxNode) {
    }
}

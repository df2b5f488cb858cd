/*
 * A configuration callback for a TextNode that leaves it unchanged.
 */
package com.selvoro.globovendassdk.formulary.node

internal object TextBuilderLambda : (TextNode) -> Unit {
    override fun invoke(it: TextNode) {
    }
}

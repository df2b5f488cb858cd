/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

internal object ZenveVexLayoutEmptyLambda : () -> Unit {
    override fun invoke() = Unit
}

/*
 * A callback object with no parameters that does nothing when invoked.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

internal object MyHighlightsCardNoOp : Function0<Unit> {
    override fun invoke() = Unit
}

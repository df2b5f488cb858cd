/*
 * Accepts a Boolean flag, discards it, and performs no action.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutLambda12 : (Boolean) -> Unit {
    override fun invoke(drag: Boolean) = Unit
}

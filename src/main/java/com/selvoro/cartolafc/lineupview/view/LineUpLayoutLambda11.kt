/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutLambda11 : (Boolean) -> Unit {
    override fun invoke(idle: Boolean) = Unit
}

/*
 * Empty callback: calling it changes no state and returns Unit.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutLambda15 : () -> Unit {
    override fun invoke() = Unit
}

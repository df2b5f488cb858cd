/*
 * Stateless singleton action that does nothing when it is invoked.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutLambda3 : () -> Unit {
    override fun invoke() = Unit
}

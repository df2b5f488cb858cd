/*
 * Singleton callback returning Unit immediately, with no side effects.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutLambda5 : () -> Unit {
    override fun invoke() = Unit
}

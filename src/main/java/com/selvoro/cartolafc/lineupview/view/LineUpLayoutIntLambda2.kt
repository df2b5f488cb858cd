/*
 * Singleton Int-to-Int function that returns its argument as is.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutIntLambda2 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}

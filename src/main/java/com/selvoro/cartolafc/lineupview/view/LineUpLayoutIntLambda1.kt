/*
 * Identity mapping for Int values: each input is returned unchanged.
 */
package com.selvoro.cartolafc.lineupview.view

internal object LineUpLayoutIntLambda1 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}

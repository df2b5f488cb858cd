/*
 * A shared two-argument callback that ignores its inputs and does nothing.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

internal object ZenveVexLayoutNameLambda : (String, Boolean?) -> Unit {
    override fun invoke(name: String, isPro: Boolean?) = Unit
}

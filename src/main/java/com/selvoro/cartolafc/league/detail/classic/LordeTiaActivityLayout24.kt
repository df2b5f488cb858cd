/*
 * Callback that ignores its Boolean argument and does nothing.
 */
package com.selvoro.cartolafc.league.detail.classic

private object LordeTiaActivityLayout24 : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {

    }
}

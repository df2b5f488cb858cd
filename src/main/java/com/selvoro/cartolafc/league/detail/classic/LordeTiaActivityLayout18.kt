/*
 * Callback that ignores its Boolean argument and does nothing.
 */
package com.selvoro.cartolafc.league.detail.classic

private object LordeTiaActivityLayout18 : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

    }
}

package com.selvoro.cartolafc.dashboard.gameover.worldcup

// Click action that does nothing.
internal object OnClickExpressAction : () -> Unit {

    /**
     * One shared instance; invoking it any number of times has no effect.
     */
    override fun invoke() {
    }
}

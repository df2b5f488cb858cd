package com.selvoro.cartolafc.dashboard.gameover.worldcup

// Click action that does nothing.
internal object OnClickMasterCatAction : () -> Unit {

    /**
     * A single shared instance; calling it changes nothing, however often it runs.
     */
    override fun invoke() {
    }
}

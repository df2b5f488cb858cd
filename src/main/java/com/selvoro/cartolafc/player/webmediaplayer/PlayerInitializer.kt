/*
 * Passes the given application context to the static Player.initialize of io.meltaria.
 */
package com.selvoro.cartolafc.player.webmediaplayer

import android.content.Context

import io.meltaria.player.Player

object PlayerInitializer {
    fun initialize(applicationContext: Context) {
        Player.initialize(applicationContext)
    }
}

/*
 * Keeps one shared composable lambda as a static field, created once with a fixed key, that draws
 * TornezoHeaderGameOver.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTornezoOpenComponentKt {

    @JvmField
    val openContent = composableLambdaInstance(-579977533, false, @Composable {
        TornezoHeaderGameOver()
    })
}

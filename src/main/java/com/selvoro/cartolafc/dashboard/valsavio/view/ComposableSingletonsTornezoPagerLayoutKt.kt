/*
 * Keeps one shared composable lambda as a static field, created once with a fixed key, that draws
 * TornezoPagerLayout.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTornezoPagerLayoutKt {

    @JvmField
    val pagerLayoutContent = composableLambdaInstance(109961481, false, @Composable {
        TornezoPagerLayout()
    })
}

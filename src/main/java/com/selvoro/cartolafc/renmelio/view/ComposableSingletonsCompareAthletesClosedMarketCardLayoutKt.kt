package com.selvoro.cartolafc.renmelio.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda that renders the closed market comparison card with its default arguments.
 */
object `ComposableSingletons$CompareAthletesClosedMarketCardLayoutKt` {
    /**
     * One shared instance serves every use; the lambda captures no state, so nothing differs
     * between call sites.
     */
    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(-591130793, false, @Composable { CompareAthletesClosedMarketCard() })
}

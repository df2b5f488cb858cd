package com.selvoro.cartolafc.renmelio.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda that renders the open market comparison card with its default arguments.
 */
object `ComposableSingletons$CompareAthletesOpenMarketCardLayoutKt` {
    /**
     * One shared instance serves every use; the lambda captures no state, so nothing differs
     * between call sites.
     */
    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(1966324281, false, @Composable { CompareAthletesOpenMarketCard() })
}

/*
 * Holds four shared composable lambdas as JVM static fields, each created once with its own fixed
 * key and tracking off; three of them draw nothing.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsTornezoFieldItemLayoutKt {

    @JvmField
    val emptyItemFirst = composableLambdaInstance(-2108587410, false, @Composable {
    })

    @JvmField
    val emptyItemSecond = composableLambdaInstance(-431360917, false, @Composable {
    })

    @JvmField
    val emptyItemThird = composableLambdaInstance(1577835968, false, @Composable {
    })

    /**
     * This is the only lambda here with content; it calls TornezoFieldItemLayout with no
     * arguments.
     */
    @JvmField
    val itemContent = composableLambdaInstance(1240082357, false, @Composable {
        TornezoFieldItemLayout()
    })
}

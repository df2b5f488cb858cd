/*
 * Supplies a fixed hexagon width of 60 dp whenever it is invoked.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object HexagonWidthInitializer : Function0<Dp> {
    override operator fun invoke(): Dp = 60.dp
}

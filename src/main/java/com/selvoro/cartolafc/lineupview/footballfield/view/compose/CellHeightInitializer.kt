/*
 * Supplies a fixed cell height of 92 dp whenever it is invoked.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object CellHeightInitializer : Function0<Dp> {
    override operator fun invoke(): Dp = 92.dp
}

/*
 * Holds a composable lambda that draws MarketFilterButtonLayout with a fixed label, icon and
 * count.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.R

val marketFilterButtonLayoutLambda: @Composable () -> Unit = {
    MarketFilterButtonLayout(
        sortLabel = "Teste",
        sortIcon = R.drawable.ic_filter,
        filterCount = 1
    )
}

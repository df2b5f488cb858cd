package com.selvoro.cartolafc.market.filter.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.R

/**
 * Fixed sample arguments, held as a value for composable slot parameters.
 */
val marketFilterButtonLayoutLambda: @Composable () -> Unit = {
    MarketFilterButtonLayout(
        title = "Teste",
        iconRes = R.drawable.ic_filter,
        count = 1
    )
}

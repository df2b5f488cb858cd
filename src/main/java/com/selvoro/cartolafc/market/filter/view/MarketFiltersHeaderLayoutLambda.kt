/*
 * Wraps MarketFiltersHeaderLayout, called with default arguments, in a composable lambda value.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.runtime.Composable

val marketFiltersHeaderLayoutLambda: @Composable () -> Unit = {
    MarketFiltersHeaderLayout()
}

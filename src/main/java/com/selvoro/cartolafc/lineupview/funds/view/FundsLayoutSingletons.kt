/*
 * Holds one top-level composable lambda whose only job is to call FundsLayout.
 */
package com.selvoro.cartolafc.lineupview.funds.view

import androidx.compose.runtime.Composable

internal val fundsLayout: @Composable () -> Unit = @Composable {
    FundsLayout()
}

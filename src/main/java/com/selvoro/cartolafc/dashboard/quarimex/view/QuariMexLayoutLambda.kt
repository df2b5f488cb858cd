/*
 * Wraps QuariMexLayout in a stored composable lambda, so it can be passed as a value.
 */
package com.selvoro.cartolafc.dashboard.quarimex.view

import androidx.compose.runtime.Composable

internal val quariMexLayoutLambda: @Composable () -> Unit =
    { QuariMexLayout() }

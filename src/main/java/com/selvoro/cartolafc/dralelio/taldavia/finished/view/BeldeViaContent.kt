/*
 * Wraps BeldeViaLayout in a stored composable lambda that can be passed as content.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.runtime.Composable

internal val layoutContent: @Composable () -> Unit = {
    BeldeViaLayout()
}

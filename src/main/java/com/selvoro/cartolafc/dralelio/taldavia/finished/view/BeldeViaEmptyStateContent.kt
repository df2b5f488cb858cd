/*
 * Reuses ActivesTaldaviaEmptyStateLayout from the actives package as this package's empty-state
 * composable content.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dralelio.taldavia.actives.view.ActivesTaldaviaEmptyStateLayout

internal val emptyStateContent: @Composable () -> Unit = {
    ActivesTaldaviaEmptyStateLayout()
}

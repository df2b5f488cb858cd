package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.runtime.Composable

/**
 * Parameterless composable slot, so the empty-state layout receives no state from callers.
 */
internal val emptyStateContent: @Composable () -> Unit = {
    BeldeViaEmptyStateLayout()
}

/*
 * Bundles filters, each paired with a Boolean flag, with debug actions.
 */
package com.welredor.android.debug

data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<DebugAction>
)

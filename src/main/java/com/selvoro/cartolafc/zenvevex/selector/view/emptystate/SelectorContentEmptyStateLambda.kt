/*
 * Exposes ZenveVexSelectorContentEmptyStateLayout as a reusable, no-argument composable value.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.emptystate

import androidx.compose.runtime.Composable

internal val SelectorContentEmptyStateLambda: @Composable () -> Unit = {
    ZenveVexSelectorContentEmptyStateLayout()
}

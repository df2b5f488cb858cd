/*
 * Wraps FriendsEmptyStateLayout as a no-argument composable, used as the content of the preview
 * theme.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.emptystate

import androidx.compose.runtime.Composable

internal val EmptyStateLayoutPreviewLambda: @Composable () -> Unit = {
    FriendsEmptyStateLayout()
}

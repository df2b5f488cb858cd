/*
 * Builds the friends empty-state screen as a full-size Surface filled with
 * EmptyStateLayoutContentLambda. A design-time preview renders it inside ElravexTheme through
 * EmptyStateLayoutPreviewLambda.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.emptystate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
internal fun FriendsEmptyStateLayout() {
    // fillMaxSize lets the Surface background cover all the space available behind the content
    // column.
    Surface(
        modifier = Modifier.fillMaxSize(),
        content = EmptyStateLayoutContentLambda,
    )
}

@Preview
@Composable
private fun ZenveVexFriendsSelectorEmptyStateLayoutPreview() {
    // ElravexTheme supplies the colors read by MaterialTheme.colors.primary in the content.
    ElravexTheme(content = EmptyStateLayoutPreviewLambda)
}

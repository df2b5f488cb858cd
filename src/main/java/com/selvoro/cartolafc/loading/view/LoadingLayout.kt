/*
 * Fills all available space and centres an indeterminate circular progress indicator; the preview
 * renders the same layout wrapped in AppTheme.
 */
package com.selvoro.cartolafc.loading.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.AppTheme

@Composable
internal fun LoadingLayout() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // No progress value is given, so the indicator spins indefinitely.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Preview
@Composable
internal fun LoadingPreview() {
    AppTheme {
        LoadingLayout()
    }
}

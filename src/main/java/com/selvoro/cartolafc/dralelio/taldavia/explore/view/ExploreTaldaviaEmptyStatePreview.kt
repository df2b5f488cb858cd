/*
 * Previews the empty-state layout inside the app theme, rendered in both light and dark variants.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@PreviewLightDark
@Composable
internal fun ActivesTaldaviaEmptyStatePreview() {
    ElravexTheme {
        ExploreTaldaviaEmptyStateLayout()
    }
}

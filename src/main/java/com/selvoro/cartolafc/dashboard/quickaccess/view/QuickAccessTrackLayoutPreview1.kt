/*
 * Shows the quick-access track with its default sample model inside the app theme for the IDE
 * preview.
 */
package com.selvoro.cartolafc.dashboard.quickaccess.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun QuickAccessTrackLayoutPreview() {
    ElravexTheme {
        QuickAccessTrackLayout()
    }
}

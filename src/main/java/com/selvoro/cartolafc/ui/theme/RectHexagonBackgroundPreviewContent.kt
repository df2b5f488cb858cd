/*
 * Previews the hexagon background in its wide form with empty content inside the app theme.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun RectHexagonBackgroundPreview() {
    ElravexTheme {
        HexagonBackgroundGradient(isSquared = false) {
        }
    }
}

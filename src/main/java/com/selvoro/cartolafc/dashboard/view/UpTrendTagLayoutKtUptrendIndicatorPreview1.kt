/*
 * Renders UptrendIndicator with fixed sample text and its default modifier.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.AppTheme

internal class UpTrendTagLayoutKtUptrendIndicatorPreview1 {
    @Composable
    operator fun invoke() {
        // The theme wrapper gives the indicator the app's theme values.
        AppTheme {
            UptrendIndicator(text = "+1.0")
        }
    }
}

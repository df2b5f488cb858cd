/*
 * Composable that renders an empty AppTheme with no content inside.
 */
package com.selvoro.cartolafc.barchart

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.AppTheme

@Composable
fun DefaultPreview() {
    AppTheme {
    }
}

/*
 * Previews the button in the app theme with default arguments only, so no icon, label or badge
 * appears.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun MarketFilterButtonLayoutPreview() {
    ElravexTheme {
        MarketFilterButtonLayout()
    }
}

/*
 * Shows the indicator row with its default six-step sample inside the app theme for previews.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun ValsavioIndicatorPreview() {
    ElravexTheme {
        ValsavioIndicatorLayout()
    }
}

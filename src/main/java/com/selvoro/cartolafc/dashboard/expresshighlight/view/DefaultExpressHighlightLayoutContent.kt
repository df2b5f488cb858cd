/*
 * Previews the express highlight strip inside the app theme, using its built-in sample items.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
private fun DefaultExpressHighlightLayout() {
    ElravexTheme {
        ExpressHighlightLayout()
    }
}

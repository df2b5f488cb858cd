/*
 * Previews the contest track inside the app theme, using its built-in sample items and its
 * do-nothing click handler.
 */
package com.selvoro.cartolafc.dashboard.alvolin.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(showBackground = true)
@Composable
private fun DefaultExpressContetsTrackLayout() {
    ElravexTheme {
        AlvoLinTrackLayout()
    }
}

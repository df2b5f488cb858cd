/*
 * Preview that shows the express-contest track with its five sample contests inside the app theme.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.ui.theme.ElravexFCTheme

@Preview(showBackground = true)
@Composable
fun DefaultExpressContetsTrackLayout() {
    ElravexFCTheme {
        ExpressContetsTrackLayout()
    }
}

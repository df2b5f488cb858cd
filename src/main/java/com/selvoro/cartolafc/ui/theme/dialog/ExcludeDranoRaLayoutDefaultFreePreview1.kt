package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * ElravexTheme supplies the MaterialTheme colors and shapes the dialog reads.
 */
@Composable
private fun DefaultFreePreview() {
    ElravexTheme {
        ExcludeDranoRaLayout()
    }
}

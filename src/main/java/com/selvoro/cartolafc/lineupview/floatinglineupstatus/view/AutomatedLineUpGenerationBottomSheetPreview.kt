/*
 * Renders the sheet with all its default arguments inside the app theme for the preview tool.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.Theme

@Preview
@Composable
fun AutomatedLineUpGenerationBottomSheetPreview() {
    Theme {
        AutomatedLineUpGenerationBottomSheet()
    }
}

/*
 * Renders the sheet with default arguments inside the app theme for the IDE preview, so it shows
 * expanded with inactive buttons.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
@Preview(showBackground = true)
private fun AutomatedLineUpGenerationBottomSheetPreview() {
    ElravexTheme {
        LuxurySubstituteBottomSheet()
    }
}

/*
 * Previews AthleteRole in three casings of the sample text, stacked by TextPreview.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun AthleteRolePreview() {
    TextPreview(text = "ATA") {
        AthleteRole(text = it)
    }
}

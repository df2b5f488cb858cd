/*
 * Previews AthleteTeam with the sample team name in three casings, stacked by TextPreview.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun AthleteTeamPreview() {
    TextPreview(text = "INTERNACIONAL") {
        AthleteTeam(text = it)
    }
}

/*
 * Previews SubstitutePartial under ElravexTheme, with sample player text and points, empty image
 * paths and empty click handlers.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun SubstitutePartialPreview() {
    ElravexTheme {
        // Unlike the luxury variant's preview, this call also sets displayTitularChangeIconOnNull,
        // here to true, and the points again go in as Strings.
        SubstitutePartial(
            positionImagePath = "",
            shirtImagePath = "",
            teamImagePath = "",
            playerName = "Pedro Exemplo Lima",
            averagePoints = "4.0",
            totalPoints = "32",
            status = 7,
            onTitularChangeClick = {},
            onPartialSubstitutesClick = {},
            displayTitularChangeIconOnNull = true
        )
    }
}

/*
 * Previews SubstitutePartialLuxurySubstitute under ElravexTheme, with sample player text and
 * points, empty image paths and empty click handlers.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun SubstitutePartialLuxurySubstitutePreview() {
    ElravexTheme {
        // averagePoints and totalPoints are passed as Strings, so any number formatting has to
        // happen before this call.
        SubstitutePartialLuxurySubstitute(
            positionImagePath = "",
            shirtImagePath = "",
            teamImagePath = "",
            playerName = "Pedro Exemplo Lima",
            averagePoints = "4.0",
            totalPoints = "32",
            status = 7,
            onTitularChangeClick = {},
            onPartialSubstitutesClick = {}
        )
    }
}

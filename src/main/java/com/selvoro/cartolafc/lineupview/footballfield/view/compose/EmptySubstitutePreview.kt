/*
 * Previews EmptySubstitute under ElravexTheme, with a sample position image and an empty
 * titular-change handler.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun EmptySubstitutePreview() {
    ElravexTheme {
        // The image address is sample data for this preview only, and clicking does nothing.
        EmptySubstitute(
            positionImage = "https://cdn.example/images/mini/players/4_width.jpg",
            onTitularChangeClick = {

            }
        )
    }
}

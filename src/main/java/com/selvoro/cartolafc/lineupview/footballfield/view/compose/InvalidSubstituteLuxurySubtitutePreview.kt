/*
 * Previews InvalidSubstituteLuxurySubstitute under ElravexTheme, passing empty strings for both
 * images and empty lambdas for the titular-change and invalid-substitutes clicks.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview
@Composable
fun InvalidSubstituteLuxurySubtitutePreview() {
    ElravexTheme {
        InvalidSubstituteLuxurySubstitute(
            positionImage = "",
            shirtImage = "",
            onTitularChangeClick = {},
            onInvalidSubstitutesClick = {})
    }
}

/*
 * Previews the luxury-substitute variant of the valid-substitute layout inside the app theme.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
private fun ValidSubstituteLuxurySubstitutePreview() {
    ElravexTheme {
        ValidSubstituteLayout(isLuxurySubstitute = true)
    }
}

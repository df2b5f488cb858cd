package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
private fun ValidSubstitutePreview() {
    ElravexTheme {
        // Wrapped in ElravexTheme so the preview renders under the app theme.
        ValidSubstituteLayout(isLuxurySubstitute = false)
    }
}

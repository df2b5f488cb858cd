/*
 * Previews the floating line-up status layout in its FirstTime state, wrapped in ElravexTheme so
 * theme colors resolve. Every callback is an empty lambda, so interacting with the preview does
 * nothing.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(showBackground = true)
@Composable
fun FirstTimePreview() {
    ElravexTheme {
        // Paints the theme's primary background behind the layout; showBackground alone would give
        // only the preview's default backdrop.
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.FirstTime(R.drawable.capa_info_rodadas),
                onSaveButtonClick = {},
                onSubstituteOrderClick = {},
                onConfirmLineUp = {},
                onChangeConfirmationSwitchCheck = {},
                onConfirmCaptain = {},
                secondScore = "004",
                firstTeamName = "CAR",
                secondTeamName = "VAL"
            )
        }
    }
}

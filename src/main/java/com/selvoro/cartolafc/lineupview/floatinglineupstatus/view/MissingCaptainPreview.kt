/*
 * Previews the floating status layout in MissingCaptainState inside ElravexTheme. Like the
 * FirstTime and invalid substitution previews, it passes a second score and second team name
 * rather than a first score. All callbacks are empty lambdas, so nothing reacts to input in the
 * preview.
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
fun MissingCaptainPreview() {
    ElravexTheme {
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.MissingCaptainState(R.drawable.capa_info_rodadas),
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

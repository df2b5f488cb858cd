/*
 * Previews the floating status layout in the LineUpSaveState with enabled set to false, inside
 * ElravexTheme. The state pairs a cover drawable with that flag, while the score and team name are
 * supplied to the layout separately. All callbacks are empty lambdas, so the preview shows only
 * the static look.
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
fun LineUpSavedPreview() {
    ElravexTheme {
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.LineUpSaveState(
                    idCoverStatusRound = R.drawable.capa_info_rodadas,
                    enabled = false
                ),
                onSaveButtonClick = {},
                onSubstituteOrderClick = {},
                onConfirmLineUp = {},
                onChangeConfirmationSwitchCheck = {},
                onConfirmCaptain = {},
                firstScore = "004",
                firstTeamName = "CAR"
            )
        }
    }
}

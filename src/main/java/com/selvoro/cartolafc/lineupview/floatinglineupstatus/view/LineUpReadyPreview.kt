/*
 * Previews the floating status layout in the LineUpReadyToConfirm state with isHidingSwitchTexts
 * set to true. It matches LineUpReadyNotConfirmedPreview except for that flag, so comparing the
 * two isolates what the flag changes. All callbacks are empty lambdas, and the cover, score and
 * team name are fixed sample values.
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
fun LineUpReadyPreview() {
    ElravexTheme {
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.LineUpReadyToConfirm(
                    idCoverStatusRound = R.drawable.capa_info_rodadas,
                    isHidingSwitchTexts = true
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

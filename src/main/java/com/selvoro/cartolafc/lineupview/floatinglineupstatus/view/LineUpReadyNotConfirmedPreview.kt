/*
 * Previews the floating status layout in the LineUpReadyToConfirm state with isHidingSwitchTexts
 * set to false. It differs from LineUpReadyPreview only in that flag, so the two previews can be
 * compared side by side to see its effect. Callbacks are empty lambdas, and the cover, score and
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
fun LineUpReadyNotConfirmedPreview() {
    ElravexTheme {
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.LineUpReadyToConfirm(
                    idCoverStatusRound = R.drawable.capa_info_rodadas,
                    isHidingSwitchTexts = false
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

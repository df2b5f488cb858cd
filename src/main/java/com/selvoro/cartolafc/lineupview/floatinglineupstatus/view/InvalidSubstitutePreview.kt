/*
 * Previews the floating line-up status layout in its InvalidSubstitutionState, built from a single
 * cover drawable, inside ElravexTheme. All callbacks are no-ops, so the preview shows only the
 * static look of this state.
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
fun InvalidSubstitutePreview() {
    ElravexTheme {
        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            FloatingLineUpStatusLayout(
                lineUpStatusState = LineUpStatusState.InvalidSubstitutionState(R.drawable.capa_info_rodadas),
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

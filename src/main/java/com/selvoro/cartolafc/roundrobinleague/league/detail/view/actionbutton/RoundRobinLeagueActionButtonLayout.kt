/*
 * Draws an ActionButtonState as a full-width themed ElravexButton, with horizontal and bottom
 * padding and no top padding. The composable maps the state's colour to the theme enum and passes
 * through its text and enabled flag. It ignores the state's action, so the caller's onClick must
 * read actionButton.action itself.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton

@Composable
internal fun RoundRobinLeagueActionButtonLayout(
    actionButton: ActionButtonState,
    onClick: () -> Unit
) {

    // An exhaustive when over the enum, so adding a colour value fails to compile until a branch
    // is added here.
    val buttonColor = when (actionButton.color) {
        RoundRobinLeagueButtonColor.GREEN -> ButtonColorEnum.GREEN
        RoundRobinLeagueButtonColor.WHITE -> ButtonColorEnum.WHITE
    }

    ElravexButton(
        text = actionButton.buttonText,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        enabled = actionButton.enabled,
        colors = buttonColor
    )
}

/*
 * Renders a full-width action button from a LordeTiaButtonState, taking its label, enabled flag
 * and color from that state and passing clicks straight to onClick.
 */
package com.selvoro.cartolafc.league.detail.classic.view.actionbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton

@Composable
fun LordeTiaActionButtonLayout(
    actionButton: LordeTiaButtonState,
    onClick: () -> Unit
) {
    ElravexButton(
        text = actionButton.label,
        onClick = onClick,
        enabled = actionButton.enabled,
        colors = when(actionButton.color) {
            // This when has no else branch, so adding a LordeTiaButtonColor value stops
            // compilation until that value is mapped to a ButtonColorEnum here.
            LordeTiaButtonColor.GREEN -> ButtonColorEnum.GREEN
            LordeTiaButtonColor.WHITE -> ButtonColorEnum.WHITE
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    )
}

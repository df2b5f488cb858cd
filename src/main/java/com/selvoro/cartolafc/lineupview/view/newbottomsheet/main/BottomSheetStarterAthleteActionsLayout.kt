/*
 * Draws a full-width row of actions for a starting athlete in the lineup bottom sheet: an optional
 * captain button followed by a sell button, 16dp apart. The captain button is drawn only when
 * captainButtonText is non-null. isSelectRemove switches it between an orange gradient and the
 * faint dark-gray style the sell button always uses. Both buttons share one enabled flag.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.lineupview.view.newbottomsheet.CaptainButtonText
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButton
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * With every default, only an enabled sell button is drawn, and its click does nothing, because
 * captainButtonText defaults to null.
 */
@Composable
fun BottomSheetStarterAthleteActionsLayout(
    enabled: Boolean = true,
    onClickCaptain: () -> Unit = {},
    onClickSale: () -> Unit = {},
    isSelectRemove: Boolean = false,
    captainButtonText: CaptainButtonText? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Weight 2f against the sell button's 1f gives the captain button two thirds of the width
        // left after spacing. Without it, the sell button fills the whole row.
        captainButtonText?.let { captainText ->
            NewButton(
                label = captainText.label,
                onClick = onClickCaptain,
                modifier = Modifier.weight(2f),
                textStyle = ElravexTypography.button,
                enabled = enabled,
                colorEnum = if (isSelectRemove) NewButtonColorEnum.DARK_GRAY else NewButtonColorEnum.ORANGE,
                // Drawable resource id of the captain icon
                iconRes = 2131231858,
                iconSize = 24.dp,
                textColor = ElravexColors.surface,
                colors = when (isSelectRemove) {
                    // Both list entries are the same color, so the fill is flat at 4% surface
                    // alpha, matching the sell button.
                    true -> listOf(
                        ElravexColors.surface.copy(alpha = 0.04f),
                        ElravexColors.surface.copy(alpha = 0.04f),
                    )
                    else -> listOf(
                        ThemeAccentColors.orangeStart,
                        ThemeAccentColors.orangeEnd
                    )
                }
            )
        }
        // The label is a fixed literal, so it is never localized.
        NewButton(
            label = "VENDER",
            onClick = onClickSale,
            modifier = Modifier.weight(1f),
            textStyle = ElravexTypography.button,
            enabled = enabled,
            colorEnum = NewButtonColorEnum.DARK_GRAY,
            // Drawable resource id of the sell icon
            iconRes = 2131231907,
            iconSize = 32.dp,
            textColor = ElravexColors.surface,
            colors = listOf(
                ElravexColors.surface.copy(alpha = 0.04f),
                ElravexColors.surface.copy(alpha = 0.04f)
            )
        )
    }
}

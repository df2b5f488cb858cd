/*
 * Wraps the Material Switch with fixed theme colors and passes checked and the callback straight
 * through, so the caller owns the state.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable

@Composable
fun ElravexSwitch(
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // Track alphas of 1f draw the Orange and Silver tracks fully opaque.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChanged,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Colors.White,
            checkedTrackColor = Colors.Orange,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = Colors.White,
            uncheckedTrackColor = Colors.Silver,
            uncheckedTrackAlpha = 1f,
        )
    )
}

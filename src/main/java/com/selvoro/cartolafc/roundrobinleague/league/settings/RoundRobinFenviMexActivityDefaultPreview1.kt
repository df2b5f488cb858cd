/*
 * Preview of the settings layout drawn with every state at its default value.
 */
package com.selvoro.cartolafc.roundrobinleague.league.settings

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Composable
internal fun RoundRobinFenviMexActivity.DefaultPreview() {
    ElravexTheme {
        SettingsLayout(this)
    }
}

/*
 * Toolbar actions for the league screen. The share button is emitted on every composition. The
 * settings button appears only while the settings state holds a view model.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.settings2.SettingsViewModel

@Composable
private fun RowScope.LordeTiaActivityLayout26_2(settingsState: State<SettingsViewModel?>, activity: LordeTiaActivity) {
    IconButton(
        onClick = LordeTiaActivityLayout26_2_1(activity),
        content = shareActionIcon
    )

    // Reading settingsState.value here subscribes this composable to the state, so the settings
    // button appears or disappears when the value changes between null and non-null.
    settingsState.value?.let {
        IconButton(
            onClick = ClassicLeagueActivityLayout26_2_2_1(it, activity),
            content = settingsActionIcon
        )
    }
}

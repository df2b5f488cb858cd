package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

// Contents of the share and settings toolbar actions
internal val shareActionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
}

/**
 * With a null contentDescription, neither Icon exposes an accessibility label of its own.
 */
internal val settingsActionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
}

package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Wraps renderLayout in ElravexTheme so the layout picks up theme values.
 */
@Composable
internal fun TeamUserRegistrationActivity.DefaultPreview() {
    ElravexTheme {
        TeamUserRegistrationLayout()
    }
}

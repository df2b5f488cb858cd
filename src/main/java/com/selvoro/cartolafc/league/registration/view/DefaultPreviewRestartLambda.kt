package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class DefaultPreviewRestartLambda(private val activity: LordeTiaRegistrationActivity) {
    @Composable
    operator fun invoke() {
        with(activity) {
            // A new content wrapper is built and shown inside ElravexTheme on each call.
            ElravexTheme {
                DefaultPreviewContentLambda(activity)()
            }
        }
    }
}

/*
 * Composable callable that captures a text and a modifier and passes them to the activity's Title,
 * with the modifier named, on each invocation.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitleRestartLambda(
    private val activity: LordeTiaRegistrationActivity,
    private val text: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        with(activity) {
            Title(text, modifier = modifier)
        }
    }
}

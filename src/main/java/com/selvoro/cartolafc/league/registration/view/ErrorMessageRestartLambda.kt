/*
 * Composable callable that captures a text and a modifier and passes them unchanged to the
 * activity's ErrorMessage each time it is invoked.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ErrorMessageRestartLambda(
    private val activity: LordeTiaRegistrationActivity,
    private val text: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        with(activity) {
            ErrorMessage(text, modifier)
        }
    }
}

/*
 * A composable function object that draws the activity's ErrorMessage with the text and modifier
 * fixed when it is constructed.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ErrorMessageContent(
    private val activity: RoundRobinLeagueRegistrationActivity,
    private val text: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.ErrorMessage(text, modifier)
    }
}

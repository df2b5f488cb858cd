/*
 * A suspend callback that takes a CoroutineScope, which it ignores, and asks the held
 * FocusRequester, such as the team name field's, for focus.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal data class RequestTeamNameFocus(val teamNameFocusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        teamNameFocusRequester.requestFocus()
    }
}

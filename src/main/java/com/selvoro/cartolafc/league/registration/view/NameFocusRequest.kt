package com.selvoro.cartolafc.league.registration.view

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Calls requestFocus() on the given requester; the receiver scope is never used.
 */
internal suspend fun CoroutineScope.requestNameFocus(
    nameFocusRequester: FocusRequester
) {
    nameFocusRequester.requestFocus()
}

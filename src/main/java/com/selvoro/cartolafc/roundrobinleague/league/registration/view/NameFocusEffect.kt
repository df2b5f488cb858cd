/*
 * Suspend callback that requests focus for the name field through its FocusRequester; the
 * coroutine scope it receives is not used.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class NameFocusEffect(private val nameFocusRequester: FocusRequester) {

    suspend operator fun invoke(scope: CoroutineScope) {
        nameFocusRequester.requestFocus()
    }
}

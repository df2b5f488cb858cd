/*
 * Keyboard action handler that hides the soft keyboard and then clears focus, ignoring the action
 * scope it receives.
 */
package com.selvoro.cartolafc.league.registration.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DescriptionKeyboardDoneHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(value: KeyboardActionScope) {
        // A null controller skips hiding; clearing focus still runs.
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}

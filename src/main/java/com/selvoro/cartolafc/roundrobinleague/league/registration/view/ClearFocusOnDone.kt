/*
 * Keyboard action handler that hides the software keyboard, when a controller is available, and
 * then clears the current focus.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusOnDone(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(it: KeyboardActionScope) {
        keyboardController?.hide()
        // Passing false does not force the clear, so a component that has captured focus keeps it.
        focusManager.clearFocus(false)
    }
}

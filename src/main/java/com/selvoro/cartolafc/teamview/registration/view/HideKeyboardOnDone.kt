/*
 * A keyboard action callback that hides the software keyboard, skipped when the controller is
 * null, and then clears focus without forcing it. A field that has captured focus therefore keeps
 * it.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal data class HideKeyboardOnDone(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
        focusManager.clearFocus(false)
    }
}

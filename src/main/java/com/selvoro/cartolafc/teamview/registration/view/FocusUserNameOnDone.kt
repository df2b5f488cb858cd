/*
 * A keyboard action callback that moves focus to the field owning the held FocusRequester. The
 * action scope argument is unused.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal data class FocusUserNameOnDone(val userNameFocusRequester: FocusRequester): Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        userNameFocusRequester.requestFocus()
    }
}

package com.selvoro.cartolafc.league.registration.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class DescriptionFocusRequestHandler(
    private val descriptionFocusRequester: FocusRequester
) : (KeyboardActionScope) -> Unit {
    /**
     * Calls requestFocus() on the description requester; the action scope is ignored.
     */
    override fun invoke(value: KeyboardActionScope) {
        descriptionFocusRequester.requestFocus()
    }
}

/*
 * On a dropdown pick, this clears focus from the current field and then calls onSelectClub. The
 * picked item's value is never read.
 */
package com.selvoro.cartolafc.teamview.registration.view

import androidx.compose.ui.focus.FocusManager
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem

internal data class DropDownItemSelected(
    val focusManager: FocusManager,
    val onSelectClub: () -> Unit
) : Function1<DropDownMenuItem<Int>, Unit> {
    override fun invoke(item: DropDownMenuItem<Int>) {
        focusManager.clearFocus(false)
        onSelectClub()
    }
}

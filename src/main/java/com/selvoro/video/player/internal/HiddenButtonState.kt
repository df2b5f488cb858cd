/*
 * Button state that hides its ToggleView on entry and hands each transition to a new state object
 * built with itself as the previous state.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.internal.ButtonState
import com.selvoro.video.player.internal.ToggleView

internal class HiddenButtonState public constructor(
    buttonView: ToggleView,
    previousState: ButtonState? = null
) : ButtonState(buttonView) {

    init {
        // Hiding is skipped when the previous state is also hidden, so repeated toHiddenState
        // calls do not hide again.
        if (previousState !is HiddenButtonState) {
            hide(true)
        }
    }

    override fun toHiddenState(): ButtonState = HiddenButtonState(buttonView, this)
    override fun toPressedState(): ButtonState = ButtonPressedState(buttonView, this)
    override fun toFocusedState(): ButtonState = ButtonFocusedState(buttonView, this)
    override fun toDisabledState(): ButtonState = ButtonDisabledState(buttonView, this)
}

/*
 * Button state for a shown button, mapping each transition to its next state object. Some
 * transitions pass this state along as the previous state.
 */
package com.selvoro.video.player.internal

internal class ShownButtonState(
    buttonView: ToggleView,
    previousState: ButtonState? = null
) : ButtonState(buttonView) {

    /**
     * `show(true)` runs only when coming from an error state or a `PreviousAwareButtonState`. Null
     * or other previous states leave the view alone.
     */
    init {
        when (previousState) {
            is ErrorButtonState,
            is PreviousAwareButtonState -> show(true)
        }
    }

    /**
     * The copy receives this state as its previous state, which matches neither case in `init`, so
     * copying never calls `show`.
     */
    override fun copy() = ShownButtonState(buttonView, this)

    override fun hide() = ButtonFocusedState(buttonView)

    override fun disable() = ButtonPressedState(buttonView, this)

    override fun toLoading() = PreviousAwareButtonState(buttonView, this)

    override fun toError() = ErrorButtonState(buttonView)

    override fun toIdle() = PreviousAwareButtonState(buttonView)
}

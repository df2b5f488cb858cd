/*
 * A button state that hides its view when it is built. Its next state returns to the state it
 * interrupted, or to the error state.
 */
package com.selvoro.video.player.internal

internal class PreviousAwareButtonState(
    view: ToggleView,
    private val previousState: ButtonState? = null
) : ButtonState(view) {

    override val defaultState: ButtonState
        get() = ErrorButtonState(view)

    /**
     * A focused or shown previous state is rebuilt with this state as its predecessor. Anything
     * else, including null, goes to the error state.
     */
    override val nextState: ButtonState
        get() = when (previousState) {
            is ButtonFocusedState -> ButtonFocusedState(view, this)
            is ShownButtonState -> ShownButtonState(view, this)
            else -> ErrorButtonState(view, this)
        }

    init {
        // Animate the hide only when not coming from a focused or shown state
        hide(previousState !is ButtonFocusedState && previousState !is ShownButtonState)
    }
}

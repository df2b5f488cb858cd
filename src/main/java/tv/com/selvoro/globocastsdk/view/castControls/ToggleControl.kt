package tv.com.selvoro.globocastsdk.view.castControls

import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

/**
 * A two-state control (playing, muted). Its state is null while unknown; toggling asks the
 * listener to turn it on or off, and the state changes when the device reports it.
 */
class ToggleControl(listener: Listener) {

    interface Listener {
        fun onToggleOn(toggle: ToggleControl)
        fun onToggleOff(toggle: ToggleControl)
        fun displayState(state: PlaybackState, toggle: ToggleControl)
    }

    val listener = WeakReference(listener)
    var state: Boolean? = null

    fun toggle() {
        val listener = listener.get() ?: return
        if (state == true) listener.onToggleOff(this) else listener.onToggleOn(this)
    }

    fun notifyStateChanged(state: Boolean?) {
        val playbackState = when (state) {
            true -> PlaybackState.ON
            false -> PlaybackState.OFF
            null -> PlaybackState.LOADING
        }
        listener.get()?.displayState(playbackState, this)
    }
}

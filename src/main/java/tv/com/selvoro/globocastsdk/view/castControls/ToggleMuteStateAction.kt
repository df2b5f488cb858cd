/*
 * Invoking it flips the controller's mute toggle.
 */
package tv.com.selvoro.globocastsdk.view.castControls

class ToggleMuteStateAction(
    private val controller: CastControlsController
) : () -> Unit {
    override fun invoke() {
        controller.muteState.toggle()
    }
}

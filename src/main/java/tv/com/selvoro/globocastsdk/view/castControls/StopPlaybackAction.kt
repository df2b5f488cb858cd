/*
 * Clears the session status, then stops the player; with no session, both calls are skipped.
 */
package tv.com.selvoro.globocastsdk.view.castControls

class StopPlaybackAction(private val controller: CastControlsController) : () -> Unit {
    override fun invoke() {
        controller.cast.session.also {
            it?.updateStatus(null)
            it?.player?.stop()
        }
    }
}

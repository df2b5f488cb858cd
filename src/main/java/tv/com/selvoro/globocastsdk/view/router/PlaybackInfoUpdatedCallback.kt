/*
 * A no-argument function: each invocation calls the router's updateMiniController and passes no
 * event data.
 */
package tv.com.selvoro.globocastsdk.view.router

internal class PlaybackInfoUpdatedCallback(private val router: MiniControllerViewRouter) :
    Function0<Unit> {
    override fun invoke() {
        router.updateMiniController()
    }
}

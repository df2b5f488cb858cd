/*
 * Wraps a router as a no-argument function whose each invocation calls updateMiniController.
 */
package tv.com.selvoro.globocastsdk.view.router

internal class MediaUpdatedCallback(private val router: MiniControllerViewRouter) : Function0<Unit> {
    override fun invoke() {
        router.updateMiniController()
    }
}

// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.control

/**
 * The framework's fullscreen button; the project names it by its id only.
 */
object FullscreenButton {
    const val name = "fullscreenButton"
}

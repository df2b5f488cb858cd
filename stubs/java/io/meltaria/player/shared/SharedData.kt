// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.shared

/**
 * A container's values shared by its plugins, by key (the player SDK reads and writes them through
 * its own extension properties).
 */
class SharedData {
    val sharedData = mutableMapOf<String, Any>()
}

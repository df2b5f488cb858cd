// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin

import io.meltaria.player.base.Options
import io.meltaria.player.plugin.container.ContainerPlugin
import io.meltaria.player.plugin.core.CorePlugin

/**
 * How the loader makes a plugin or a playback: its name and its factory.
 */
sealed class PluginEntry(val name: String) {
    class Core(name: String, val factory: (io.meltaria.player.components.Core) -> CorePlugin) : PluginEntry(name)

    class Container(name: String, val factory: (io.meltaria.player.components.Container) -> ContainerPlugin) :
        PluginEntry(name)

    class Playback(
        name: String,
        val supportsSource: (String, String?) -> Boolean,
        val factory: (String, String?, Options) -> io.meltaria.player.components.Playback
    ) : PluginEntry(name)
}

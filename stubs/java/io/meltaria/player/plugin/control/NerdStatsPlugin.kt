// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.control

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

/**
 * A media-control panel of the framework; this stand-in draws nothing.
 */
class NerdStatsPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "nerdStats"
        val entry = PluginEntry.Core(name) { core -> NerdStatsPlugin(core) }
    }
}

// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.plugin.core.horizon.error

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class HorizonErrorPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonErrorPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonErrorPlugin(core) }
    }
}

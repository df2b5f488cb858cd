// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.plugin.core.horizon.events

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class HorizonContainerPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonContainerPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonContainerPlugin(core) }
    }
}

class HorizonCorePlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonCorePlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonCorePlugin(core) }
    }
}

class HorizonDFPPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonDFPPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonDFPPlugin(core) }
    }
}

class HorizonMediaControlEventsPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonMediaControlEventsPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonMediaControlEventsPlugin(core) }
    }
}

class HorizonPlaybackMetadataPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonPlaybackMetadataPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonPlaybackMetadataPlugin(core) }
    }
}

class HorizonPlaybackPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "horizonPlaybackPlugin"
        val entry = PluginEntry.Core(name) { core -> HorizonPlaybackPlugin(core) }
    }
}

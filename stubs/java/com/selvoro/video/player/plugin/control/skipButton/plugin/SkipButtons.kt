// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (the player's media-control panel: buttons, seek bar, indicators, modal, error and
// loading views; served by no registry): each can be registered and made, listens to nothing and
// draws nothing.
package com.selvoro.video.player.plugin.control.skipButton.plugin

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class SkipOpeningButton(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "skipOpeningButton"
        val entry = PluginEntry.Core(name) { core -> SkipOpeningButton(core) }
    }
}

class SkipRecapButton(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "skipRecapButton"
        val entry = PluginEntry.Core(name) { core -> SkipRecapButton(core) }
    }
}

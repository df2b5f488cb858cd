// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (the player's media-control panel: buttons, seek bar, indicators, modal, error and
// loading views; served by no registry): each can be registered and made, listens to nothing and
// draws nothing.
package com.selvoro.video.player.internal

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class InternalControlPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "internalControlPlugin"
        val entry = PluginEntry.Core(name) { core -> InternalControlPlugin(core) }
    }
}

class MobileNativeErrorPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "mobileNativeErrorPlugin"
        val entry = PluginEntry.Core(name) { core -> MobileNativeErrorPlugin(core) }
    }
}

class ContinuousPlayPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "continuousPlayPlugin"
        val entry = PluginEntry.Core(name) { core -> ContinuousPlayPlugin(core) }
    }
}

class MakeVisibleOnMouseEventPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "makeVisibleOnMouseEventPlugin"
        val entry = PluginEntry.Core(name) { core -> MakeVisibleOnMouseEventPlugin(core) }
    }
}

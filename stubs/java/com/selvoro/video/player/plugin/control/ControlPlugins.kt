// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.plugin.control

import android.view.View
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class DrawerAccessibilityPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "drawerAccessibilityPlugin"
        val entry = PluginEntry.Core(name) { core -> DrawerAccessibilityPlugin(core) }

        /** The drawer's accessibility button was clicked; with no drawer here, nothing opens. */
        @JvmStatic
        fun handleClick(core: Core, view: View) = Unit
    }
}

class StartOverPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "startOverPlugin"
        val entry = PluginEntry.Core(name) { core -> StartOverPlugin(core) }
    }
}

class WatchNowPlugin(core: Core) : CorePlugin(core, name) {
    /** The watch-now button was clicked; with no button drawn here, nothing follows. */
    fun onClick(view: View) = Unit

    companion object {
        const val name = "watchNowPlugin"
        val entry = PluginEntry.Core(name) { core -> WatchNowPlugin(core) }
    }
}

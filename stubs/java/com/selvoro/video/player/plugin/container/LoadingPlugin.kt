// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (the player's media-control panel: buttons, seek bar, indicators, modal, error and
// loading views; served by no registry): each can be registered and made, listens to nothing and
// draws nothing.
package com.selvoro.video.player.plugin.container

import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

class LoadingPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "loadingPlugin"
        val entry = PluginEntry.Container(name) { container -> LoadingPlugin(container) }
    }
}

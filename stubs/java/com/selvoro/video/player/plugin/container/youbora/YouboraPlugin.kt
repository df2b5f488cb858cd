// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.plugin.container.youbora

import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

class YouboraPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "youboraPlugin"
        val entry = PluginEntry.Container(name) { container -> YouboraPlugin(container) }
    }
}

// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.plugin.container

import io.meltaria.player.components.Container
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

class AdsPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "adsPlugin"
        val entry = PluginEntry.Container(name) { container -> AdsPlugin(container) }
    }
}

class CuepointPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "cuepointPlugin"
        val entry = PluginEntry.Container(name) { container -> CuepointPlugin(container) }
    }
}

class DaxPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "daxPlugin"
        val entry = PluginEntry.Container(name) { container -> DaxPlugin(container) }
    }
}

class IdPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "idPlugin"
        val entry = PluginEntry.Container(name) { container -> IdPlugin(container) }
    }
}

class PauseTooLongPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "pauseTooLongPlugin"
        val entry = PluginEntry.Container(name) { container -> PauseTooLongPlugin(container) }
    }
}

class PlaybackLogPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "playbackLogPlugin"
        val entry = PluginEntry.Container(name) { container -> PlaybackLogPlugin(container) }
    }
}

class SimulcastPingPlugin(container: Container) : ContainerPlugin(container, name) {
    companion object {
        const val name = "simulcastPingPlugin"
        val entry = PluginEntry.Container(name) { container -> SimulcastPingPlugin(container) }
    }
}

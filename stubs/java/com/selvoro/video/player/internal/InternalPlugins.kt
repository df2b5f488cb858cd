// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (analytics, ads, session, accessibility and playback-control plug-ins, served by no
// registry): each can be registered and made, listens to nothing and draws nothing.
package com.selvoro.video.player.internal

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class PlaybackSpeedPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "playbackSpeedPlugin"
        val entry = PluginEntry.Core(name) { core -> PlaybackSpeedPlugin(core) }
    }
}

class BufferingPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "bufferingPlugin"
        val entry = PluginEntry.Core(name) { core -> BufferingPlugin(core) }
    }
}

class QualityPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "qualityPlugin"
        val entry = PluginEntry.Core(name) { core -> QualityPlugin(core) }
    }
}

class PlaybackInfoPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "playbackInfoPlugin"
        val entry = PluginEntry.Core(name) { core -> PlaybackInfoPlugin(core) }
    }
}

class SubtitlePlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "subtitlePlugin"
        val entry = PluginEntry.Core(name) { core -> SubtitlePlugin(core) }
    }
}

class AdsManager2(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "adsManager"
        val entry = PluginEntry.Core(name) { core -> AdsManager2(core) }
    }
}

class ButtonTextWatcher(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "buttonTextWatcher"
        val entry = PluginEntry.Core(name) { core -> ButtonTextWatcher(core) }
    }
}

class ScreenSaverPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "screenSaverPlugin"
        val entry = PluginEntry.Core(name) { core -> ScreenSaverPlugin(core) }
    }
}

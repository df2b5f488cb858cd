// Stand-in for plug-ins of the maker's video player library that the first commit registers but does
// not hold (the player's media-control panel: buttons, seek bar, indicators, modal, error and
// loading views; served by no registry): each can be registered and made, listens to nothing and
// draws nothing.
package com.selvoro.video.player.plugin.control

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class AndyFullscreenButton(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "andyFullscreenButton"
        val entry = PluginEntry.Core(name) { core -> AndyFullscreenButton(core) }
    }
}

class AndyPlayButton(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "andyPlayButton"
        val entry = PluginEntry.Core(name) { core -> AndyPlayButton(core) }
    }
}

class AndySeekbarPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "andySeekbarPlugin"
        val entry = PluginEntry.Core(name) { core -> AndySeekbarPlugin(core) }
    }
}

class AndyTimeIndicatorPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "andyTimeIndicatorPlugin"
        val entry = PluginEntry.Core(name) { core -> AndyTimeIndicatorPlugin(core) }
    }
}

class BackwardQuickSeekPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "backwardQuickSeekPlugin"
        val entry = PluginEntry.Core(name) { core -> BackwardQuickSeekPlugin(core) }
    }
}

class ForwardQuickSeekPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "forwardQuickSeekPlugin"
        val entry = PluginEntry.Core(name) { core -> ForwardQuickSeekPlugin(core) }
    }
}

class FullscreenPlaceholderPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "fullscreenPlaceholderPlugin"
        val entry = PluginEntry.Core(name) { core -> FullscreenPlaceholderPlugin(core) }
    }
}

class LiveIndicatorPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "liveIndicatorPlugin"
        val entry = PluginEntry.Core(name) { core -> LiveIndicatorPlugin(core) }
    }
}

class MobileBackButtonPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "mobileBackButtonPlugin"
        val entry = PluginEntry.Core(name) { core -> MobileBackButtonPlugin(core) }
    }
}

class MobileVideoInfoPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "videoInfoPlugin"
        val entry = PluginEntry.Core(name) { core -> MobileVideoInfoPlugin(core) }
    }
}

class QuickSeekHintPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "quickSeekHintPlugin"
        val entry = PluginEntry.Core(name) { core -> QuickSeekHintPlugin(core) }
    }
}

class SettingButtonPlugin(core: Core) : CorePlugin(core, name) {
    companion object {
        const val name = "settingButton"
        val entry = PluginEntry.Core(name) { core -> SettingButtonPlugin(core) }
    }
}

/*
 * Reacts to core player events. Each show event for the media control recomputes the shared
 * portrait flag from the active video's size, then reports the control as visible unless the
 * player is fullscreen. Hide, enter-fullscreen and exit-fullscreen events all report the control
 * as hidden. The two fullscreen events also update this instance's isFullscreen flag, which the
 * show handler checks.
 */
package com.selvoro.videocontent.core.util

import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.core.CorePlugin

class NativeCorePlugin(core: Core) : CorePlugin(core) {
    companion object {
        val entry = PluginEntry.Core("NativeCorePlugin", { core ->
            val plugin = NativeCorePlugin(core)

            plugin.listenTo(core, InternalEvent.WILL_SHOW_MEDIA_CONTROL.value) {
                // Portrait when the video is taller than it is wide
                var newOrientation = false
                // With no active playback, both sides fall back to 0, so the flag stays false. A
                // video 1080 wide and 1920 high makes it true.
                if ((core.activePlayback?.videoWidth ?: 0) < (core.activePlayback?.videoHeight ?: 0))
                {
                    newOrientation = true
                }

                if (newOrientation != isPortrait) {
                    isPortrait = newOrientation
                }

                if (plugin.isFullscreen) {
                    return@listenTo
                }

                DependencyContainer.setMediaControlVisible(true)
            }

            plugin.listenTo(core, InternalEvent.WILL_HIDE_MEDIA_CONTROL.value) {

                DependencyContainer.setMediaControlVisible(false)
            }

            plugin.listenTo(core, InternalEvent.DID_ENTER_FULLSCREEN.value) {
                plugin.isFullscreen = true

                DependencyContainer.setMediaControlVisible(false)
            }

            plugin.listenTo(core, InternalEvent.DID_EXIT_FULLSCREEN.value) {
                plugin.isFullscreen = false

                // Leaving fullscreen still reports the control as hidden. The next show event
                // makes it visible again.
                DependencyContainer.setMediaControlVisible(false)
            }

            plugin
        })

        /**
         * Lives in the companion, so all instances share it.
         */
        var isPortrait = false
    }

    var isFullscreen: Boolean = false
}

/*
 * Supplies the player's plugin ids and wires plugin entries into Loader. start hands off to the
 * registerPlugins extension of Plugins.PluginRegistrar. stop passes a fixed set of entries to
 * Loader, most through register and the last five through registerInternalAudioPlugin.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.container.LoadingPlugin
import com.selvoro.video.player.plugin.container.PlaybackLogPlugin
import com.selvoro.video.player.plugin.control.AndyFullscreenButton
import com.selvoro.video.player.plugin.control.AndyPlayButton
import com.selvoro.video.player.plugin.control.AndySeekbarPlugin
import com.selvoro.video.player.plugin.control.AndyTimeIndicatorPlugin
import com.selvoro.video.player.plugin.control.BackwardQuickSeekPlugin
import com.selvoro.video.player.plugin.control.DrawerAccessibilityPlugin
import com.selvoro.video.player.plugin.control.ForwardQuickSeekPlugin
import com.selvoro.video.player.plugin.control.FullscreenPlaceholderPlugin
import com.selvoro.video.player.plugin.control.LiveIndicatorPlugin
import com.selvoro.video.player.plugin.control.MobileBackButtonPlugin
import com.selvoro.video.player.plugin.control.MobileVideoInfoPlugin
import com.selvoro.video.player.plugin.control.QuickSeekHintPlugin
import com.selvoro.video.player.plugin.control.SettingButtonPlugin
import com.selvoro.video.player.plugin.control.modal.Modal
import com.selvoro.video.player.plugin.control.skipButton.plugin.SkipOpeningButton
import com.selvoro.video.player.plugin.control.skipButton.plugin.SkipRecapButton
import com.selvoro.video.player.plugin.core.BackgroundDetectionPlugin

import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.control.FullscreenButton

internal class PluginRegistry: Plugins {
    /**
     * Four ids are returned: three fixed strings and FullscreenButton's name. The list is built
     * anew on each call.
     */
    override fun getPluginIds() = listOf(
        "settingButton",
        FullscreenButton.name,
        "mobileBackButtonPlugin",
        "videoInfoPlugin"
    )

    override fun start() {
        // with brings PluginRegistrar into scope as the receiver, so its registerPlugins extension
        // can be called here.
        with(Plugins.PluginRegistrar) { registerPlugins() }
    }

    override fun stop() {
        // Each call hands one entry to Loader, and Loader receives them in the order written
        // below.
        Loader.register(Modal.entry)
        Loader.register(SettingButtonPlugin.entry)
        Loader.register(AndySeekbarPlugin.entry)
        Loader.register(AndyTimeIndicatorPlugin.entry)
        Loader.register(LiveIndicatorPlugin.entry)
        Loader.register(MobileVideoInfoPlugin.entry)
        Loader.register(AndyPlayButton.entry)
        Loader.register(AndyFullscreenButton.entry)
        Loader.register(SkipOpeningButton.entry)
        Loader.register(SkipRecapButton.entry)
        Loader.register(DrawerAccessibilityPlugin.entry)
        // InternalControlPlugin, MobileNativeErrorPlugin, ContinuousPlayPlugin and
        // MakeVisibleOnMouseEventPlugin are used without an import, so they resolve from this
        // package.
        Loader.register(InternalControlPlugin.entry)
        Loader.register(QuickSeekHintPlugin.entry)
        Loader.register(MobileBackButtonPlugin.entry)
        Loader.register(FullscreenPlaceholderPlugin.entry)
        Loader.register(MobileNativeErrorPlugin.entry)
        Loader.register(ContinuousPlayPlugin.entry)
        Loader.register(BackwardQuickSeekPlugin.entry)
        Loader.register(ForwardQuickSeekPlugin.entry)
        Loader.register(LoadingPlugin.entry)
        // LoadingPlugin and ContinuousPlayPlugin appear in both groups, so each of their entries
        // reaches Loader twice: once through register and once through
        // registerInternalAudioPlugin.
        Loader.registerInternalAudioPlugin(LoadingPlugin.entry)
        Loader.registerInternalAudioPlugin(PlaybackLogPlugin.entry)
        Loader.registerInternalAudioPlugin(BackgroundDetectionPlugin.entry)
        Loader.registerInternalAudioPlugin(MakeVisibleOnMouseEventPlugin.entry)
        Loader.registerInternalAudioPlugin(ContinuousPlayPlugin.entry)
    }
}

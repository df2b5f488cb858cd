/*
 * Declares the plugin lifecycle contract (list ids, start, stop) and a registrar that fills
 * Meltaria's Loader with the player's plugin entries. registerPlugins is an extension on Plugins,
 * so it needs a Plugins receiver. It first calls stop on that receiver, then registers 37 entries,
 * each once, in the fixed order written below. Nothing here calls start, and the registrar does
 * not check for entries already in the Loader. Calling it again stops the receiver and registers
 * every entry once more.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.container.AdsPlugin
import com.selvoro.video.player.plugin.container.CuepointPlugin
import com.selvoro.video.player.plugin.container.DaxPlugin
import com.selvoro.video.player.plugin.container.IdPlugin
import com.selvoro.video.player.plugin.container.PauseTooLongPlugin
import com.selvoro.video.player.plugin.container.PlaybackLogPlugin
import com.selvoro.video.player.plugin.container.SimulcastPingPlugin
import com.selvoro.video.player.plugin.container.epg.EPGPlugin
import com.selvoro.video.player.plugin.container.ga.GAPlugin
import com.selvoro.video.player.plugin.container.hits.HitsPlugin
import com.selvoro.video.player.plugin.container.horizon.HorizonPlugin
import com.selvoro.video.player.plugin.container.session.SimultaneousAccessPlugin
import com.selvoro.video.player.plugin.container.stats.SessionStatsPlugin
import com.selvoro.video.player.plugin.container.youbora.YouboraPlugin
import com.selvoro.video.player.plugin.control.DrawerAccessibilityPlugin
import com.selvoro.video.player.plugin.control.StartOverPlugin
import com.selvoro.video.player.plugin.control.WatchNowPlugin
import com.selvoro.video.player.plugin.core.BackgroundDetectionPlugin
import com.selvoro.video.player.plugin.core.horizon.ads.HorizonAdsInfoPlugin
import com.selvoro.video.player.plugin.core.horizon.environment.HorizonEnvironmentPlugin
import com.selvoro.video.player.plugin.core.horizon.error.HorizonErrorPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonContainerPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonCorePlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonDFPPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonMediaControlEventsPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonPlaybackMetadataPlugin
import com.selvoro.video.player.plugin.core.horizon.events.HorizonPlaybackPlugin

import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.control.LatencyPlugin
import io.meltaria.player.plugin.control.NerdStatsPlugin

internal interface Plugins {

    object PluginRegistrar {

        /**
         * The receiver is used only for its stop call; registration itself goes to the global
         * Loader, not to the receiver.
         */
        fun Plugins.registerPlugins() {
            // Stopping comes first, so none of the receiver's started plugins is running while the
            // Loader's entries are registered.
            stop()
            // Entries come from the player's own container, core and control packages plus
            // Meltaria's NerdStatsPlugin and LatencyPlugin. Add new plugins to this list.
            Loader.register(IdPlugin.entry)
            Loader.register(DaxPlugin.entry)
            Loader.register(GAPlugin.entry)
            Loader.register(EPGPlugin.entry)
            Loader.register(SessionStatsPlugin.entry)
            Loader.register(HorizonPlugin.entry)
            // PlaybackSpeedPlugin, BufferingPlugin and QualityPlugin have no import, so they
            // resolve from this internal package.
            Loader.register(PlaybackSpeedPlugin.entry)
            Loader.register(BufferingPlugin.entry)
            Loader.register(QualityPlugin.entry)
            // The nine Horizon entries from the core.horizon packages follow as one block, after
            // the HorizonPlugin entry from the container package.
            Loader.register(HorizonEnvironmentPlugin.entry)
            Loader.register(HorizonErrorPlugin.entry)
            Loader.register(HorizonCorePlugin.entry)
            Loader.register(HorizonPlaybackPlugin.entry)
            Loader.register(HorizonMediaControlEventsPlugin.entry)
            Loader.register(HorizonPlaybackMetadataPlugin.entry)
            Loader.register(HorizonAdsInfoPlugin.entry)
            Loader.register(HorizonContainerPlugin.entry)
            Loader.register(HorizonDFPPlugin.entry)
            Loader.register(YouboraPlugin.entry)
            Loader.register(PauseTooLongPlugin.entry)
            Loader.register(PlaybackLogPlugin.entry)
            Loader.register(CuepointPlugin.entry)
            // PlaybackInfoPlugin, SubtitlePlugin, AdsManager2, ButtonTextWatcher and
            // ScreenSaverPlugin are also unimported and resolve from this internal package.
            Loader.register(PlaybackInfoPlugin.entry)
            Loader.register(AdsPlugin.entry)
            Loader.register(BackgroundDetectionPlugin.entry)
            Loader.register(SubtitlePlugin.entry)
            Loader.register(AdsManager2.entry)
            Loader.register(ButtonTextWatcher.entry)
            Loader.register(WatchNowPlugin.entry)
            Loader.register(DrawerAccessibilityPlugin.entry)
            Loader.register(StartOverPlugin.entry)
            Loader.register(HitsPlugin.entry)
            Loader.register(SimulcastPingPlugin.entry)
            Loader.register(SimultaneousAccessPlugin.entry)
            Loader.register(ScreenSaverPlugin.entry)
            // The two Meltaria control entries are registered after every entry from the player's
            // own packages.
            Loader.register(NerdStatsPlugin.entry)
            Loader.register(LatencyPlugin.entry)
        }
    }

    fun getPluginIds(): List<String>

    fun start()

    /**
     * registerPlugins calls stop unconditionally, so stop must handle being called before start.
     */
    fun stop()
}

/*
 * Holds one Youbora plugin and forwards playback, ad and error events to it. init builds the
 * plugin only when the options carry a video session id. attachPlayer must come next: it binds an
 * ExoPlayerStopGuard around the player as k and a YouboraAdAdapter as l. While plugin is null, the
 * forwarding calls do nothing.
 */
package com.selvoro.video.player.internal

import android.content.Context
import youboraads.YouboraAdAdapter
import com.selvoro.video.player.playback.AndyExoplayerPlayback
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.plugin.e_2
import io.meltaria.player.base.ErrorInfo

internal class YouboraTracker {

    /**
     * This is null before init, after destroy, or when init was skipped; every method reaches it
     * through a safe call.
     */
    private var plugin: e_2? = null

    /**
     * j1 and k1 receive true here, while attachPlayer passes false before installing the adapters.
     */
    private fun resetPlugin() {
        plugin?.j1(true)
        plugin?.k1(true)
        plugin = null
    }

    fun stop() {
        plugin?.b()
    }

    fun destroy() {
        resetPlugin()
        Logger.d(LOG_TAG, "Destroy Youboralib")
    }

    fun endAdBreak() {
        // The adapter is handed to AdAdapter.b only while its flags report it enabled.
        if (plugin?.l?.flags?.isEnabled == true) {
            plugin?.l?.let { AdAdapter.b(it) }
        }
    }

    fun pauseAd() {
        plugin?.l?.firePause()
    }

    fun stopAd() {
        if (plugin?.l?.flags?.isEnabled == true) {
            plugin?.l?.fireStop()
        }
    }

    fun sendEvent(eventName: String, dimensions: Map<String, String>) {
        plugin?.k?.fireEvent(eventName, dimensions)
    }

    fun setOptions(options: YouboraOptionsBuilder) {
        plugin?.j = options.build()
    }

    fun reportError(errorInfo: ErrorInfo) {
        plugin?.let {
            val errorCode = errorInfo.unifiedCode
            val errorName = errorInfo.unifiedMessage
            val errorMessage = errorInfo.extraData ?: ""

            // The fatal error goes to the k adapter when present. With k null, q1 receives the
            // fields joined by YouboraUtil.a with an empty fourth argument. Either way, b runs
            // afterwards.
            it.k
                ?.fireFatalError(
                    errorCode,
                    errorName,
                    errorMessage
                )
                ?: it.q1(
                    YouboraUtil.a(
                        errorCode,
                        errorName,
                        errorMessage,
                        ""
                    )
                )
            it.b()
        }

        // This is logged even when no plugin exists.
        val errorInfoToLog = errorInfo.extraData ?: ""
        Logger.e(LOG_TAG, errorInfoToLog)
    }

    fun setIgnoreAds(ignore: Boolean) {
        (plugin?.k as? ExoPlayerStopGuard)?.let {
            it.suppressStop = ignore
        }
    }

    fun init(options: YouboraOptionsBuilder, context: Context) {
        // An early return keeps any earlier plugin in place rather than resetting it.
        if (!hasVideoSessionId(options)) return
        YouboraLog.b = YouboraLog.Level.VERBOSE
        // Resetting first leaves only one plugin referenced when init runs again.
        resetPlugin()
        plugin = e_2(options.build(), context).also {
            it.a(null)
        }
    }

    fun onAdError(adErrorEvent: AdErrorEvent?) {
        (plugin?.l as? YouboraAdAdapter)?.let {
            it.onAdError(adErrorEvent)
        }
    }

    fun onAdEvent(adEvent: AdEvent?) {
        (plugin?.l as? YouboraAdAdapter)?.let {
            it.onAdEvent(adEvent)
        }
    }

    private fun hasVideoSessionId(options: YouboraOptionsBuilder): Boolean {
        return options.videoSessionId != null
    }

    fun attachPlayer(options: YouboraOptionsBuilder, player: Any) {
        // Any other type throws ClassCastException, even when plugin is null.
        val andyPlayer = player as AndyExoplayerPlayback
        andyPlayer.andyPlayer.let { exoplayer ->
            plugin?.let {
                // The guard receives the playback's bandwidth meter and a back-reference to the
                // plugin before listening on E, and i1 runs last.
                val adapter = ExoPlayerStopGuard(exoplayer)
                adapter.bandwidthMeter = andyPlayer.bandwidthMeter
                it.j1(false)
                it.k = adapter
                adapter.plugin = it

                adapter.addEventListener(it.E)
                it.i1()
            }

            plugin?.let {
                val adapter = YouboraAdAdapter(0)
                // an adapter may only be bound to one plugin
                if (adapter.plugin != null) {
                    YouboraLog.e("Adapters can only be added to a single plugin")
                    return@let
                }
                it.k1(false)
                it.l = adapter
                adapter.plugin = it

                it.l?.addEventListener(it.F)
            }
            // Options are rebuilt after both adapters are attached; with a null plugin this
            // assignment is skipped.
            plugin?.j = options.build()
            Logger.d(LOG_TAG, "start")
        }
    }

    companion object {
        private const val LOG_TAG = "YouboraLib"
    }
}

/*
 * Builds the Youbora analytics Options for one playback from the video info, playback, account and
 * app details given to the constructor. build fills a new Options on each call: the session fields
 * first, which also write the content fields through setContentInfo, then the device fields read
 * from the context, then the video fields, and last it sets c to 1.
 */
package com.selvoro.video.player.internal

import android.content.Context
import android.os.Bundle
import com.npaw.youbora.lib6.plugin.Options
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Playback
import java.util.Locale
import java.util.UUID

private const val VERSION_43 = "43.0.0"
internal class YouboraOptionsBuilder(
    private val videoInfo: VideoInfo2? = null,
    private val playback: Playback? = null,
    val videoSessionId: String? = null,
    private val youboraAccount: String,
    private val obdeRix: String? = null,
    private val source: String? = null,
    private val disableAds: Boolean? = null,
    private val streamId: String? = null,
    private val playbackVersion: String? = null,
    private val wasFallbackUsed: Boolean? = null,
    private val context: Context? = BaseObject.applicationContext
) {
    companion object
    private fun setDeviceInfo(youboraOptions: Options) {
        youboraOptions.d = AppInfoUtils.getAppName(context)
        youboraOptions.e = AppInfoUtils.getAppVersion(context)
    }

    private fun setSessionInfo(youboraOptions: Options) {
        youboraOptions.a = youboraAccount
        youboraOptions.L = true
        youboraOptions.U = obdeRix
        // Without a session id, each build draws a fresh random UUID, so two builds from one
        // builder report different ids.
        youboraOptions.o = videoSessionId ?: UUID.randomUUID().toString()
        youboraOptions.k = setContentInfo(youboraOptions, videoInfo)
    }

    fun build(): Options {
        val youboraOptions = Options().apply {
            setSessionInfo(this)
            setDeviceInfo(this)
            setVideoInfo(this, videoInfo)
            c = 1
        }

        return youboraOptions
    }

    private fun setVideoInfo(youboraOptions: Options, videoInfo: VideoInfo2?) {
        youboraOptions.q = source
        youboraOptions.r = videoInfo?.programId.integerToText()
        youboraOptions.s = videoInfo?.channelId.integerToText()
        // Lowercased in the device's default locale, so the result can depend on the device
        // language: under Turkish, "I" becomes a dotless "ı".
        youboraOptions.u = videoInfo?.kind.stringOrUndefined().toLowerCase(Locale.getDefault())
        youboraOptions.t = VERSION_43
        youboraOptions.v = getAppPackageName()
        youboraOptions.w = getDeviceType()
        youboraOptions.x = ExperimentStore.getExperimentVariants()
        youboraOptions.y = videoInfo?.signal
        youboraOptions.z = playbackVersion
        youboraOptions.A = videoInfo?.selectedResource?.pop
        youboraOptions.B = wasFallbackUsed?.toString()
        youboraOptions.C = videoInfo?.selectedResource?.getDaiPlayableString()
        youboraOptions.D = streamId
        youboraOptions.E = disableAds?.toString()
        youboraOptions.F = videoInfo?.selectedResource?.isDai?.toString()
    }

    private fun setContentInfo(youboraOptions: Options, videoInfo: VideoInfo2?) = Bundle().apply {
        youboraOptions.n = videoInfo?.title.stringOrUndefined()
        youboraOptions.j = videoInfo?.isLive
        // A missing resource or CDN gives an empty string.
        youboraOptions.g = videoInfo?.selectedResource?.cdn?.uppercase(Locale.getDefault()) ?: ""
        youboraOptions.h = videoInfo?.drm
        // With a playback but no videoInfo, the duration field keeps whatever Options already
        // held; without a playback it is set to null.
        if (playback != null) {
            youboraOptions.m = playback.source
            videoInfo?.let {
                // Live videos report 0.0; others turn milliseconds into seconds, so 90500 becomes
                // 90.5.
                youboraOptions.i = if (videoInfo.isLive)
                    0.0
                else
                    videoInfo.duration.toDouble() / 1000
            }
        } else {
            youboraOptions.i = null
        }
    }

    private fun getDeviceType() = if (AppInfoUtils.isNeverEnabled()) "androidtv" else "android"

    private fun getAppPackageName() = context?.packageName.stringOrUndefined()
}

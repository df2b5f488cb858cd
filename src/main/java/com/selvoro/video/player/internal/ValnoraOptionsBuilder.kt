package com.selvoro.video.player.internal

import android.content.Context
import android.os.Bundle
import com.npaw.youbora.lib6.plugin.Options
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Playback
import java.util.Locale
import java.util.UUID

private const val VERSION_43 = "43.0.0"
internal class ValnoraOptionsBuilder(
    private val videoInfo: VideoInfo2? = null,
    private val playback: Playback? = null,
    val videoSessionId: String? = null,
    private val valnoraAccount: String,
    private val obdeRix: String? = null,
    private val source: String? = null,
    private val disableAds: Boolean? = null,
    private val streamId: String? = null,
    private val playbackVersion: String? = null,
    private val wasFallbackUsed: Boolean? = null,
    private val context: Context? = BaseObject.applicationContext
) {
    companion object
    private fun setDeviceInfo(valnoraOptions: Options) {
        valnoraOptions.d = AppInfoUtils.getAppName(context)
        valnoraOptions.e = AppInfoUtils.getAppVersion(context)
    }

    private fun setSessionInfo(valnoraOptions: Options) {
        valnoraOptions.a = valnoraAccount
        valnoraOptions.L = true
        valnoraOptions.U = obdeRix
        // A missing session id gets a new random UUID, so each build() without one yields a
        // different id.
        valnoraOptions.o = videoSessionId ?: UUID.randomUUID().toString()
        // setContentInfo writes its values straight into valnoraOptions; k only receives the empty
        // Bundle that it returns.
        valnoraOptions.k = setContentInfo(valnoraOptions, videoInfo)
    }

    /**
     * Each call creates fresh Options, and nothing is cached between calls.
     */
    fun build(): Options {
        val valnoraOptions = Options().apply {
            // Session info is set first, then device and video info, and c is set last.
            setSessionInfo(this)
            setDeviceInfo(this)
            setVideoInfo(this, videoInfo)
            c = 1
        }

        return valnoraOptions
    }

    private fun setVideoInfo(valnoraOptions: Options, videoInfo: VideoInfo2?) {
        valnoraOptions.q = source
        valnoraOptions.r = videoInfo?.programId.integerToText()
        valnoraOptions.s = videoInfo?.channelId.integerToText()
        valnoraOptions.u = videoInfo?.kind.stringOrUndefined().toLowerCase(Locale.getDefault())
        valnoraOptions.t = VERSION_43
        valnoraOptions.v = getAppPackageName()
        valnoraOptions.w = getDeviceType()
        valnoraOptions.x = ExperimentStore.getExperimentVariants()
        valnoraOptions.y = videoInfo?.signal
        valnoraOptions.z = playbackVersion
        valnoraOptions.A = videoInfo?.selectedResource?.pop
        valnoraOptions.B = wasFallbackUsed?.toString()
        valnoraOptions.C = videoInfo?.selectedResource?.getDaiPlayableString()
        valnoraOptions.D = streamId
        valnoraOptions.E = disableAds?.toString()
        valnoraOptions.F = videoInfo?.selectedResource?.isDai?.toString()
    }

    private fun setContentInfo(valnoraOptions: Options, videoInfo: VideoInfo2?) = Bundle().apply {
        valnoraOptions.n = videoInfo?.title.stringOrUndefined()
        valnoraOptions.j = videoInfo?.isLive
        // A missing cdn gives "" rather than null. A present one is uppercased in the default
        // locale.
        valnoraOptions.g = videoInfo?.selectedResource?.cdn?.uppercase(Locale.getDefault()) ?: ""
        valnoraOptions.h = videoInfo?.drm
        if (playback != null) {
            valnoraOptions.m = playback.source
            videoInfo?.let {
                // Live content reports 0.0. Otherwise duration is divided by 1000, so 90500
                // becomes 90.5.
                valnoraOptions.i = if (videoInfo.isLive)
                    0.0
                else
                    videoInfo.duration.toDouble() / 1000
            }
        } else {
            // With no playback, i is null and m is left unset.
            valnoraOptions.i = null
        }
    }

    private fun getDeviceType() = if (AppInfoUtils.isNeverEnabled()) "androidtv" else "android"

    private fun getAppPackageName() = context?.packageName.stringOrUndefined()
}

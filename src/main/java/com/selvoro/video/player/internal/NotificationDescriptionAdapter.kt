/*
 * Supplies a media notification's title, text, poster and tap intent. It reads them from the
 * core's active playback and the VideoInfo2 last passed to setVideoInfo. While an ad plays, the
 * title is a fixed advertisement string and the text is null. Otherwise both come from the video
 * info and core options, with null turned into an empty string. The poster is loaded through a
 * BitmapTarget, which by default is taken from the dependency registry.
 */
package com.selvoro.video.player.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import com.selvoro.video.player.PlayerAction
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalOption
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import io.meltaria.player.base.BaseObject
import io.meltaria.player.components.Core
import io.meltaria.player.components.Playback

internal class NotificationDescriptionAdapter(
    private val core: Core,
    private val context: Context = BaseObject.applicationContext,
    private val posterProvider: BitmapTarget =
        DependencyRegistry.dependencies.getValue(BitmapTarget::class)() as BitmapTarget
) : PlayerNotificationManager.MediaDescriptionAdapter {
    private var videoInfo: VideoInfo2? = null

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Without an activity class in the core options there is no tap intent. Otherwise the
        // intent opens that activity with the notification-clicked action and reuses it if it is
        // already on top.
        val intentClass = core.options[InternalOption.CURRENT_ACTIVITY_CLASS.value] as? Class<*> ?: return null

        val intent = Intent(context, intentClass)
            .apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                action = PlayerAction.NOTIFICATION_CLICKED.value
            }

        // FLAG_IMMUTABLE is only available from API 23. FLAG_UPDATE_CURRENT updates the extras of
        // an existing pending intent that uses request code 0.
        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }

        return PendingIntent.getActivity(context, 0, intent, flags)
    }

    override fun getCurrentContentText(player: Player): String? {
        return when (core.activePlayback?.mediaType) {
            Playback.MediaType.AD -> null
            else -> buildContentText()
        }
    }

    override fun getCurrentContentTitle(player: Player): String {
        return when (core.activePlayback?.mediaType) {
            Playback.MediaType.AD -> context.getString(R.string.advertisement)
            else -> buildContentTitle()
        }
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        return posterProvider.loadPosterBitmap(
            buildPosterUrl(videoInfo?.videoId, core.options),
            callback
        )
    }

    private fun String?.resolveVideoTitle(): String = this ?: ""

    private fun buildContentTitle(): String = getTitle(videoInfo, core.options).resolveVideoTitle()

    private fun buildContentText(): String =
        getSecondaryText(videoInfo, core.options).resolveVideoTitle()

    /**
     * Later title, text and poster requests read whatever value was stored here last.
     */
    fun setVideoInfo(videoInfo: VideoInfo2?) {
        this.videoInfo = videoInfo
    }
}

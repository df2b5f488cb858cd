/*
 * Adapts a Player, held only through a weak reference, to the PlayerController2 interface. attach
 * turns the video's id and option fields into an Options object and passes it to configure. The
 * other methods forward straight to the player or register event callbacks on it. Each method
 * reads playerRef first, so every call does nothing once the player has been collected.
 */
package com.selvoro.cartolafc.videos.video.player.webmediaplayer

import com.selvoro.cartolafc.videos.video.player.controller.PlayerController2
import com.selvoro.video.player.Player
import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.base.PlayerMimeType
import io.meltaria.player.base.Event
import io.meltaria.player.base.Options
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.video2.Video

class WebmediaPlayer(player: Player) : PlayerController2 {
    /**
     * A weak reference means this controller never keeps the player alive. Each call checks get()
     * and skips its work when it returns null.
     */
    private val playerRef = WeakReference(player)

    override fun attach(video: Video) {
        // Work launched on the main dispatcher runs after attach returns, so configure is not
        // guaranteed to have run when the next call reaches the player.
        CoroutineScope(Dispatchers.Main).launch {
            playerRef.get()?.apply {
                // Options receives the video id, the VIDEO_ID mime type value and a map keyed by
                // PlayerOption values.
                val options = Options(
                    video.id,
                    PlayerMimeType.VIDEO_ID.value,
                    HashMap<String, Any?>().also { map ->
                        video.options.apply {
                            map[PlayerOption.GA_CLIENT_ID.value] = video.options.clientId
                            map[PlayerOption.GA_PRODUCT_UA.value] = video.options.ua
                            map[PlayerOption.AD_UNIT.value] = video.options.adUnit
                            map[PlayerOption.GA_EXTRAS.value] = HashMap<String, Any?>().apply {
                                // Dimension keys are stored as their toString text. Null
                                // dimensions leave the extras map empty.
                                dimensions?.forEach { (key, value) ->
                                    put(key.toString(), value)
                                }
                            }
                            map[PlayerOption.DISABLE_ADS.value] = video.options.disableAds
                            map[PlayerOption.AD_CUSTOM_DATA.value] = video.options.adCustomData
                            map[PlayerOption.TOKEN.value] = video.options.token
                            // Each GA4 map is copied into a new HashMap, and a null source becomes
                            // an empty map.
                            map[PlayerOption.GA4_ENDPOINT_KEYS.value] = HashMap(ga4Endpoints.orEmpty())
                            map[PlayerOption.GA4_EVENT_PARAMS.value] = HashMap(ga4EventParams.orEmpty())
                            // GA4 user properties are nested under the GA extras key
                            map[PlayerOption.GA4_USER_PROPERTIES.value] = hashMapOf(
                                PlayerOption.GA_EXTRAS.value to HashMap(ga4UserProperties.orEmpty())
                            )

                        }
                    }
                )
                configure(options)
            }
        }
    }

    override fun play() {
        playerRef.get()?.setFullscreen(false)
    }

    override fun setOnPlaybackStart(function: () -> Unit) {
        // The callback runs each time the REQUEST_FULLSCREEN event fires, not only the first time.
        playerRef.get()?.on(Event.REQUEST_FULLSCREEN.value) { function() }
    }

    override fun setOnPlaybackEnd(function: () -> Unit) {
        playerRef.get()?.on(Event.EXIT_FULLSCREEN.value) { function() }
    }

    override fun release() {
        playerRef.get()?.setFullscreen(true)
    }

    override fun pause() {
        playerRef.get()?.pause()
    }

    override fun stop() {
        playerRef.get()?.apply {
            // stop runs before onDestroyView, so playback ends before the view is torn down.
            stop()
            onDestroyView()
        }
    }
}

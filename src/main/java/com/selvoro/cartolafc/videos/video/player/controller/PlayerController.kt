/*
 * Starts playback of a video by id after gathering, in a coroutine, the user's obdeRix and glbId
 * from the auth service, device and advertising ids from the tracker, segment values from the
 * Welredor source, and the pro status. These values are packed into Options carrying ad targeting,
 * dimension and analytics maps, and the resulting Video is attached to the player. The auth and
 * pro-status lookups fall back to empty strings or disabled ads on their handled exceptions, so
 * playback still starts for a logged-out user or after a failed status fetch.
 */
package com.selvoro.cartolafc.videos.video.player.controller

import androidx.lifecycle.ViewModel
import app.callbacks.NamedStringSource
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import app.video2.Video
import app.video2.Options
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.welredor.WelredorSDK
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.videos.video.player.webmediaplayer.WebmediaPlayer
import com.selvoro.core.AppInfoProvider
import com.selvoro.core.asyncInScope
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException

class PlayerController(
    player: WebmediaPlayer,
    private val platform: String,
    private val appVersion: String,
    adsService: ProStatusRepository,
    private val deviceInfo: AppInfoProvider,
    private val authService: Auth,
    welredorData: WelredorSDK,
    private val tracker: Tracker
) : ViewModel() {

    /**
     * The constructor arguments are kept under the interface types the controller calls through.
     */
    val player: PlayerController2 = player
    private val adsService: ProStatusFetcher = adsService
    private val welredorData: NamedStringSource = welredorData

    /**
     * The lookups inside run one after another in the order written, since each suspend call
     * completes before the next starts; the Options arguments that call isDisabledAds and getGlbId
     * are evaluated in that same sequence.
     */
    fun play(id: String) {
        asyncInScope {
            val obdeRix = getObdeRix()
            val appInstanceId = tracker.fetchDeviceId()
            val session_id = tracker.fetchAdvertisingId()
            val welredor = welredorData.values.join()
            // setCustomerId is called only when at least one segment value exists, because join
            // returns null for an empty list.
            welredor?.let(tracker::setCustomerId)
            val deviceId = deviceInfo.deviceId

            val customTargeting = hashMapOf(
                "glb_id" to obdeRix,
                "glb_tipo" to "logado",
                "welredor-id" to welredorData.title
            )
            // The "welredor" key is added only when there are segment values, so an empty list
            // leaves it out entirely.
            if (welredor != null)
                customTargeting["welredor"] = welredor

            val options = Options(
                clientId = platform,
                ua = appVersion,
                adUnit = deviceId,
                dimensions = hashMapOf(
                    96 to "cadun",
                    97 to obdeRix,
                    98 to "cadun",
                    99 to obdeRix,
                ),
                adCustomData = customTargeting,
                disableAds = isDisabledAds(),
                token = getGlbId(),
                ga4Endpoints = hashMapOf(
                    "firebase_app_id" to "YOUR_FIREBASE_APP_ID",
                    "api_secret" to "YOUR_API_SECRET",
                    "app_instance_id" to appInstanceId.orEmpty(),
                    "user_id" to obdeRix
                ),
                ga4EventParams = hashMapOf(
                    "session_id" to session_id.orEmpty(),
                    "user_code_provider_hit" to "cadun",
                    "user_code_hit" to obdeRix
                ),
                ga4UserProperties = hashMapOf(
                    "welredor_clusters" to welredorData.values.join().orEmpty(),
                    "user_code_provider" to "cadun",
                    "user_code" to obdeRix
                )
            )

            player.attach(Video(id = id, options = options))
        }
    }

    /**
     * Only NotLoggedException is caught here; any other failure from getCurrentUser propagates out
     * of the play coroutine.
     */
    private suspend fun getGlbId(): String {
        return try {
            authService.getCurrentUser().glbId
        } catch (error: NotLoggedException) {
            ""
        }
    }

    /**
     * fetchUser throwing GetUserFailedException turns every obdeRix-based entry, such as glb_id,
     * user_id and the 97 and 99 dimensions, into an empty string rather than stopping playback.
     */
    private suspend fun getObdeRix(): String {
        return try {
            authService.fetchUser().obdeRix
        } catch (error: GetUserFailedException) {
            ""
        }
    }

    /**
     * Ads are disabled for a pro user, and also when fetching the status throws IOException.
     */
    private suspend fun isDisabledAds(): Boolean {
        return try {
            adsService.fetch().isPro
        } catch (error: IOException) {
            true
        }
    }

    /**
     * player and auth are lateinit and must be assigned before being read, or access
     * throws.
     */
    class Builder: KoinComponent {
        lateinit var player: WebmediaPlayer

        var platform: String = ""
        var appVersion: String = ""
        /**
         * Resolved from Koin lazily on first read, not when the Builder is constructed.
         */
        val appInfoProvider: AppInfoProvider by inject()
        lateinit var auth: Auth
        val welredorSdk: WelredorSDK = WelredorSDK
    }

    companion object {
        /**
         * Joins with commas, e.g. ["a", "b"] gives "a,b"; an empty list yields null rather than an
         * empty string, which lets callers skip the value.
         */
        private fun List<String>.join(): String? =
            takeIf(List<String>::isNotEmpty)?.joinToString(",")
    }
}

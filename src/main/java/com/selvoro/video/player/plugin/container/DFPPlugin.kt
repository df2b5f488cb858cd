/*
 * Shows ads from the Google IMA SDK over the container's content by swapping the content playback
 * for a DFPPlayback while an ad runs. When content reports READY with a non-zero video id, ads are
 * enabled and an ad unit is known, it creates an AdsLoader, sets the content playback aside and
 * requests an ad tag. AdsManager events then drive ad start, pause, resume and completion. An ad
 * error, CONTENT_RESUME_REQUESTED or a 3-second timeout with no handled ad event puts the content
 * back, replays queued PLAYING events and resumes play unless the content had completed or was
 * paused. Listeners are rebound on every playback change.
 */
package com.selvoro.video.player.plugin.container

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.selvoro.video.player.PlayerOption
import com.selvoro.video.player.R
import com.selvoro.video.player.base.PlayerEvent
import com.selvoro.video.player.playback.DFPPlayback
import com.selvoro.video.player.util.ViewUtils
import com.selvoro.video.player.logging.PlayerLog
import com.selvoro.video.player.url.UrlEncoder
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import io.meltaria.player.base.Event
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.components.Container
import io.meltaria.player.components.Playback
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.container.ContainerPlugin

import java.util.concurrent.LinkedBlockingQueue
import java.util.Queue

@SuppressWarnings("TooManyFunctions")
internal open class DFPPlugin(container: Container) : ContainerPlugin(container, name = name) {
    companion object {
        const val name = "dfpPlugin"
        val entry = PluginEntry.Container(name, ::DFPPlugin)
    }

    /**
     * Pairs an event with the bundle it carried so it can be triggered again later; equality and
     * hash cover both fields.
     */
    class PendingEvent(val event: Event, val bundle: Bundle?) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is PendingEvent -> event == other.event && bundle == other.bundle
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (bundle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PendingEvent(event=$event, bundle=$bundle)"
        }
    }

    /**
     * Used for adAccountId only when neither the container options nor the ad metadata supply an
     * account.
     */
    val DEFAULT_ACCOUNT_ID = "YOUR_AD_ACCOUNT_ID"
    val DEFAULT_CMS_ID = "YOUR_AD_CMS_ID"

    private var adInfo: AdInfo? = null
    private var adsLoader: AdsLoader? = null
    /**
     * Non-null only between onAdsManagerLoaded and destroyAdsManager.
     */
    var adsManager: AdsManager? = null
    /**
     * Set by any handled ad event; handleTimeout restores the content only while this is still
     * false, and resetAds clears it.
     */
    private var adsManagerEventTriggered: Boolean = false
    /**
     * Taken from the content's state when it is set aside, then updated by the DFPPlayback's
     * WILL_PAUSE and WILL_PLAY and by the play button; restoreVideoPlayback resumes content only
     * when it is false.
     */
    private var isVideoPlaybackPaused = false
    /**
     * Stays 0 until metadata supplies an id, and onPlaybackReady attempts no ad while it is 0.
     */
    var videoId: Int = 0
    /**
     * The content playback set aside while a DFPPlayback sits in the container; non-null means a
     * swap is in effect.
     */
    private var videoPlayback: Playback? = null
    /**
     * Set on content DID_COMPLETE and cleared on the content's WILL_PLAY, so restoreVideoPlayback
     * does not restart finished content.
     */
    private var videoWasComplete: Boolean = false

    private val adDisplayContainer: AdDisplayContainer by lazy {
        return@lazy ImaSdkFactory.getInstance().createAdDisplayContainer()
    }
    private val handler = Handler()
    /**
     * Milliseconds after AdsManager init within which some handled ad event must arrive.
     */
    private val adsManagerInitialPauseTimeout: Long = 3000
    /**
     * Kept so bindEventListeners can drop an earlier subscription before adding a new one.
     */
    private var changePlaybackEventId: String = ""
    /**
     * Listener ids on the current container playback, replaced on each playback change.
     */
    private var playbackEvents: MutableList<String> = mutableListOf()
    /**
     * Ids of the EventRerunListener subscriptions on the set-aside content playback.
     */
    private val videoPlaybackListenerIds: MutableList<String> = mutableListOf()

    // Events of the content playback received while an ad plays, replayed once the content is restored
    internal val pendingEvents: Queue<PendingEvent> = LinkedBlockingQueue()
    /**
     * Only events in this set are queued and replayed.
     */
    private val eventsToRerun: Set<Event> = setOf(Event.PLAYING)

    /**
     * Shown over the ad when it pauses and hidden on resume; requestAd puts it in the ad container
     * and makes a click resume the AdsManager.
     */
    open val playButton: ImageButton by lazy {
        (LayoutInflater.from(applicationContext)
            .inflate(R.layout.button_plugin, null) as ImageButton)
        .also {
            it.setImageResource(R.drawable.andy_play_button)
        }
    }

    init {
        bindEventListeners()
    }

    private fun bindAdsLoaderListeners() {
        adsLoader?.addAdErrorListener { onAdError(it) }
        adsLoader?.addAdsLoadedListener { onAdsManagerLoaded(it) }
    }
    private fun bindEventListeners() {
        stopListening(changePlaybackEventId)
        changePlaybackEventId = listenTo(container, InternalEvent.DID_CHANGE_PLAYBACK.value) {
            handlePlaybackChange()
        }
    }

    /**
     * Runs on each DID_CHANGE_PLAYBACK; the old subscriptions are dropped first so a playback
     * never keeps stale or duplicate handlers.
     */
    private fun bindPlayBackEvents() {
        playbackEvents.forEach {
            stopListening(it)
        }
        playbackEvents.clear()

        container.playback?.let {
            playbackEvents.add(listenTo(it, Event.DID_COMPLETE.value) {
                onVideoComplete()
            })
            playbackEvents.add(listenTo(it, Event.READY.value) {
                onPlaybackReady()
            })
            playbackEvents.add(listenTo(it, com.selvoro.video.player.base.InternalEvent.DID_LOAD_MEDIA_METADATA.value) { bundle: Bundle? ->
                onMetadataUpdate(bundle)
            })
            // With a DFPPlayback in the container, stop, pause and play go to the AdsManager; on
            // content, WILL_PLAY only clears videoWasComplete, so content that plays again is
            // resumed after a later ad.
            if (it is DFPPlayback) {
                playbackEvents.add(listenTo(it, Event.WILL_STOP.value) {
                    onStop()
                })
                playbackEvents.add(listenTo(it, Event.WILL_PAUSE.value) {
                    onPause()
                })
                playbackEvents.add(listenTo(it, Event.WILL_PLAY.value) {
                    onPlay()
                })
            } else {
                playbackEvents.add(listenTo(it, Event.WILL_PLAY.value) {
                    videoWasComplete = false
                })
            }
        }
    }

    /**
     * Idempotent: with no manager it only logs.
     */
    private fun destroyAdsManager() {
        PlayerLog.info(name, "destroyAdsManager")
        adsManager?.destroy()
        adsManager = null
    }

    /**
     * The pending timeout and the deferred ad setup are cancelled first so no posted callback runs
     * after teardown.
     */
    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        stopVideoPlaybackListeners()
        pendingEvents.clear()
        videoPlayback?.destroy()
        videoPlayback = null
        resetAds()
        super.destroy()
    }

    val adAccountId: String
        get() {
            // Precedence is container option, then ad metadata, then the default; with no
            // AD_ACCOUNT option and adInfo giving "123" the result is "123".
            return container.options[PlayerOption.AD_ACCOUNT.value] as? String ?: adInfo?.accountId() ?: DEFAULT_ACCOUNT_ID
        }

    val adCmsId: String
        get() {
            return container.options[PlayerOption.AD_CMS.value] as? String ?: adInfo?.cmsId() ?: DEFAULT_CMS_ID
        }

    val adCustomData: Map<String, String>?
        get() {
            return container.options[PlayerOption.AD_CUSTOM_DATA.value] as? Map<String, String>
        }

    val adUnit: String?
        get() {
            // Null when neither source names a unit, and then onPlaybackReady requests no ad.
            return (container.options[PlayerOption.AD_UNIT.value] as? String) ?: adInfo?.adUnit()
        }


    val adsDisabled: Boolean
        get() {
            return container.options[PlayerOption.DISABLE_ADS.value] as? Boolean ?: false
        }

    val customParams: String
        get() {
            // Each entry becomes key=value joined by "&", so {a=1, b=2} gives "a=1&b=2"; with no
            // map the result is empty.
            val customData = adCustomData?.map { "${it.key}=${it.value}" }?.joinToString("&") ?: ""
            // With an AD_UNIT option only the custom data is used; otherwise the metadata params
            // go first, so metadata "s=x" and custom "a=1" give "s=x&a=1".
            return when {
                container.options.containsKey(PlayerOption.AD_UNIT.value) -> customData
                adInfo?.customParams().isNullOrEmpty() -> customData
                customData.isEmpty() -> adInfo?.customParams() ?: ""
                else -> "${adInfo?.customParams()}&$customData"
            }
        }

    /**
     * Errors raised by the AdsManager during playback end the ad break the same way a load error
     * does.
     */
    private fun handleErrorEvent(event: AdErrorEvent?) {
        PlayerLog.debug(name, "Dfp Error Event")
        event?.let {
            PlayerLog.debug(name, "Dfp Error Event: ${it.error?.errorType?.name} / ${it.error?.errorCode}")
        }
        restoreVideoPlayback()
    }

    private fun handleEvent(event: AdEvent?) {
        event?.let {
            PlayerLog.debug(name, "Dfp Event: ${it.type.name}")
            // Only the event types listed below count as activity for the start timeout.
            var found = true
            when (it.type) {
                AdEventType.LOADED -> setupAdsManager()
                AdEventType.CONTENT_PAUSE_REQUESTED -> setupDFPPlayback()
                AdEventType.CONTENT_RESUME_REQUESTED -> restoreVideoPlayback()
                AdEventType.STARTED -> onAdStarted()
                AdEventType.PAUSED -> onAdPaused()
                AdEventType.RESUMED -> onAdResumed()
                AdEventType.CLICKED -> onAdClicked()
                AdEventType.SKIPPED -> onAdSkipped()
                // A tap on the ad resumes it, the same action as the play button.
                AdEventType.TAPPED -> adsManager?.resume()
                AdEventType.ALL_ADS_COMPLETED -> onCompleteAllAds()
                else -> {
                    PlayerLog.debug(name, "Event not handled: " + it.adData.toString())
                    found = false
                }
            }
            if (found) {
                adsManagerEventTriggered = true
            }
        }
    }

    private fun handlePlaybackChange() {
        bindPlayBackEvents()
    }

    /**
     * Runs from the delayed post in onAdsManagerLoaded; if no handled ad event came within the
     * timeout, the content is put back.
     */
    private fun handleTimeout() {
        if (!adsManagerEventTriggered) {
            PlayerLog.warn(name, "Dfp start timeout")
            triggerInternalAdEvent(com.selvoro.video.player.base.InternalEvent.ADS_TIME_OUT)
            restoreVideoPlayback()
        }
    }

    private fun onAdClicked() {
        PlayerLog.debug(name, "onClicked")
        triggerAdEvent(PlayerEvent.DID_CLICK_AD)
    }

    private fun onAdPaused() {
        PlayerLog.debug(name, "Ads paused")
        // Brought to front so the button sits above the ad views added to the same container.
        playButton.visibility = View.VISIBLE
        playButton.bringToFront()
        container.playback?.pause()
        triggerAdEvent(PlayerEvent.DID_PAUSE_AD)
    }

    private fun onAdResumed() {
        PlayerLog.debug(name, "Ads resumed")
        playButton.visibility = View.GONE
        container.playback?.play()
        triggerAdEvent(PlayerEvent.DID_RESUME_AD)
    }

    private fun onAdSkipped() {
        PlayerLog.debug(name, "onSkipped")
        triggerAdEvent(PlayerEvent.DID_SKIP_AD)
    }

    private fun onAdStarted() {
        // Media controls stay hidden while the ad runs; restoreVideoPlayback and onStop enable
        // them again.
        container.trigger(InternalEvent.DISABLE_MEDIA_CONTROL.value)
        container.playback?.play()
        triggerAdEvent(PlayerEvent.PLAYING_AD)
    }

    open fun onAdError(event: AdErrorEvent) {
        PlayerLog.error(name, "onAdError: ${event.error?.message}")
        restoreVideoPlayback()
    }

    /**
     * The timeout is posted after init, so a manager that never sends a handled event still leads
     * back to the content.
     */
    open fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        adsManager = event.adsManager
        triggerInternalAdEvent(com.selvoro.video.player.base.InternalEvent.DID_LOAD_ADS_MANAGER)
        adsManager?.let {
            it.addAdErrorListener({ errorEvent -> handleErrorEvent(errorEvent) })
            it.addAdEventListener({ adEvent -> handleEvent(adEvent) })
            it.init()
        }
        handler.postDelayed(::handleTimeout, adsManagerInitialPauseTimeout)
        PlayerLog.debug(name, "onAdsManagerLoaded: ${adsManager}")
    }

    fun onCompleteAllAds() {
        PlayerLog.info(name, PlayerEvent.DID_COMPLETE_ALL_ADS.name)
        triggerAdEvent(PlayerEvent.DID_COMPLETE_ALL_ADS)
        // Once all ads finish the manager is gone, and later pause and resume calls do nothing
        // through the null checks.
        destroyAdsManager()
    }

    open fun onMetadataUpdate(bundle: Bundle?) {
        PlayerLog.debug(name, "onMetadataUpdate")
        // adInfo is replaced even when the bundle lacks it, while videoId keeps its old value
        // unless videoInfo is present.
        val videoInfo = bundle?.getParcelable<VideoInfo>("videoInfo")
        adInfo = bundle?.getParcelable<AdInfo>("adInfo")
        videoInfo?.let {
            videoId = it.id
        }
    }

    private fun onPause() {
        PlayerLog.debug(name, "onPause")
        isVideoPlaybackPaused = true
        adsManager?.pause()
    }

    private fun onPlay() {
        isVideoPlaybackPaused = false
        adsManager?.resume()
    }

    /**
     * Relies on replaceVideoPlayback having set videoPlayback and onPlaybackReady having created
     * adsLoader; without either nothing is requested.
     */
    open fun requestAd() {
        videoPlayback?.let {
            // The content view becomes the ad container and the play button moves into it;
            // detaching first matters because an Android view can have only one parent.
            it.view?.id = R.id.dfp_container
            adDisplayContainer.adContainer = it.view as? ViewGroup
            ViewUtils.detachFromParent(playButton)
            adDisplayContainer.adContainer.addView(playButton)
            playButton.visibility = View.GONE
            playButton.setOnClickListener {
                adsManager?.resume()
                isVideoPlaybackPaused = false
            }
            val request = ImaSdkFactory.getInstance().createAdsRequest().apply {
                // iu carries the encoded "/account/unit" path, so account 123 and unit home give
                // the encoding of "/123/home"; cust_params is encoded as one value.
                val contentUrl = "https://pubads.g.doubleclick.net/gampad/ads?sz=1280x720&iu=${uiParam()}&"
                val cms = "cmsid=$adCmsId"
                val videoParam = "vid=${videoId}"
                val custom = "cust_params=${UrlEncoder.encode(customParams)}"
                adTagUrl = contentUrl + cms + "&" + videoParam + "&" + custom +
                        "&ciu_szs=940x360&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]"
                adDisplayContainer = this@DFPPlugin.adDisplayContainer
                // The SDK polls this provider for the content position when timing ads.
                contentProgressProvider = ContentProgressProvider { setupVideoProgressUpdate() }
            }
            PlayerLog.info(name, "Requesting ads adUnit: $adUnit, customParams: $customParams")
            adsLoader?.let { loader ->
                loader.requestAds(request)
            }
        }
    }

    /**
     * On the DFPPlayback's WILL_STOP it cancels the timeout, puts the content back without
     * replaying queued events, stops it and drops all ad state.
     */
    private fun onStop() {
        PlayerLog.debug(name, "onStop")
        handler.removeCallbacksAndMessages(null)
        stopVideoPlaybackListeners()
        pendingEvents.clear()
        videoPlayback?.let {
            (container.playback as? DFPPlayback)?.destroy()
            container.playback = it
            container.trigger(InternalEvent.ENABLE_MEDIA_CONTROL.value)
        }
        videoPlayback?.stop()
        resetAds()
    }

    private fun onPlaybackReady() {
        PlayerLog.debug(name, "onPlaybackReady: $videoId")
        // A zero id means no metadata has arrived yet, so no ad is attempted.
        if (videoId != 0) {
            // Deferred 1 ms on the handler; resetAds runs first so an earlier loader and manager
            // are torn down and videoPlayback is cleared before the new swap.
            handler.postDelayed({
                resetAds()
                if (adUnit != null && !adsDisabled) {
                    adsLoader = ImaSdkFactory.getInstance().createAdsLoader(applicationContext, defaultImaSdkSettings)
                    bindAdsLoaderListeners()
                    replaceVideoPlayback()
                    requestAd()
                }
            }, 1)
        }
    }

    private fun onVideoComplete() {
        videoWasComplete = true
        adsLoader?.contentComplete()
    }

    /**
     * Does nothing while a swap is in effect, so a second CONTENT_PAUSE_REQUESTED does not set the
     * DFPPlayback aside as content.
     */
    private fun replaceVideoPlayback() {
        if (videoPlayback == null) {
            videoPlayback = container.playback
            pendingEvents.clear()
            videoPlayback?.let {
                for (event in eventsToRerun) {
                    videoPlaybackListenerIds.add(listenTo(it, event.value, EventRerunListener(event, it, this)))
                }
            }
            // Recorded before pausing, so content that was already paused stays paused when
            // restored.
            isVideoPlaybackPaused = container.playback?.state == Playback.State.PAUSED
            container.playback?.pause()
            triggerAdEvent(PlayerEvent.WILL_PLAY_AD)
            container.playback = DFPPlayback()
            // The new DFPPlayback reports stalling until the ad starts.
            container.playback?.trigger(Event.STALLING.value)
        }
    }

    /**
     * Replays in arrival order with the original bundles.
     */
    private fun rerunEvents(playback: Playback) {
        pendingEvents.forEach {
            playback.trigger(it.event.value, it.bundle)
        }
    }

    private fun resetAds() {
        PlayerLog.info(name, "resetAds")
        destroyAdsManager()
        adsLoader?.contentComplete()
        adsLoader = null
        // Drops the set-aside content without restoring it; callers that need it back swap it in
        // before calling here.
        videoPlayback = null
        adsManagerEventTriggered = false
    }

    /**
     * Rerun listeners stop before the replay so replayed PLAYING events are not queued again, and
     * the queue is cleared afterwards.
     */
    private fun restoreVideoPlayback() {
        triggerAdEvent(PlayerEvent.DFP_DID_RESUME_CONTENT)
        triggerAdEvent(PlayerEvent.DID_COMPLETE_AD)
        container.trigger(InternalEvent.ENABLE_MEDIA_CONTROL.value)
        stopVideoPlaybackListeners()
        videoPlayback?.let {
            (container.playback as? DFPPlayback)?.destroy()
            container.playback = videoPlayback
            container.playback?.let { playback -> rerunEvents(playback) }
            videoPlayback = null
        }
        pendingEvents.clear()
        // Content that was paused when set aside, or that completed through DID_COMPLETE, stays
        // idle after the ad.
        if (!videoWasComplete && !isVideoPlaybackPaused) {
            container.playback?.play()
        }
    }

    /**
     * Sends DID_LOAD_AD with an Advertisement for the current ad and then starts it; without a
     * manager the event still fires with a null payload.
     */
    private fun setupAdsManager() {
        var bundle: Bundle? = null

        adsManager?.let {
            val advertisement = Advertisement(
                    ad = it.currentAd,
                    adUnit = adUnit.toString(),
                    adAccount = adAccountId,
                    adCmsId = adCmsId,
                    customParams = customParams)
            bundle = Bundle().apply {
                putSerializable("advertisement", advertisement)
            }
        }
        triggerAdEvent(PlayerEvent.DID_LOAD_AD, bundle)
        adsManager?.start()
    }

    private fun setupDFPPlayback() {
        triggerAdEvent(PlayerEvent.DFP_DID_PAUSE_CONTENT)
        replaceVideoPlayback()
    }

    private fun setupVideoProgressUpdate(): VideoProgressUpdate {
        // Prefers the set-aside content, otherwise the container playback unless it is the
        // DFPPlayback, whose time belongs to the ad.
        val video = if (videoPlayback != null) videoPlayback else if (container.playback !is DFPPlayback) container.playback else null
        val duration = video?.duration ?: 0.0
        // A NaN or non-positive duration tells the SDK the content time is not known yet.
        return if (duration.isNaN() || duration <= 0) {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        } else {
            val position = (video?.position ?: 0.0).toLong()
            // Only VOD reports its position, other media types report 0; VOD at 30.7 s of 120.5 s
            // gives 30000 ms of 120000 ms, since both are cut to whole seconds before scaling.
            val currentTime = if (video?.mediaType == Playback.MediaType.VOD) position else 0L
            VideoProgressUpdate(currentTime * 1000, duration.toLong() * 1000)
        }
    }

    private fun stopVideoPlaybackListeners() {
        videoPlaybackListenerIds.forEach { stopListening(it) }
        videoPlaybackListenerIds.clear()
    }

    /**
     * Ad events go to whichever playback is in the container at that moment.
     */
    private fun triggerAdEvent(event: PlayerEvent, payload: Bundle? = null) {
        container.playback?.trigger(event.value, payload)
    }

    private fun triggerInternalAdEvent(event: com.selvoro.video.player.base.InternalEvent) {
        container.trigger(event.value)
    }

    private fun uiParam() = UrlEncoder.encode("/$adAccountId/$adUnit")

    open var defaultImaSdkSettings: ImaSdkSettings? = null
        get() {
            // Created on first access, with the pt-br language
            if (field == null) {
                val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
                settings.language = "pt-br"
                field = settings
            }
            return field
        }
}

/*
 * Sends app analytics and builds ad requests. Screen views and events go to Firebase Analytics;
 * screen views also go to the EventTracker page-view API, and Krux events and page views go to
 * KruxEventAggregator. The Google Analytics tracker is used only to read its client id.
 * afterInject must run before anything else, because the Firebase instance and the tracker are
 * lateinit and any earlier access throws. The Krux segments and advertising id come in through
 * setters and are read each time an ad request is built, so only requests built after those
 * setters run carry them.
 */
package br.com.ralratro.cartolafc.common

import android.os.Bundle
import android.util.Log

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO
import br.com.ralratro.cartolafc.model.entities.KruxAttributesKeysVO

import com.selvoro.cartolafc.advertisement.AdvertisementPrepare
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.tracker.entity.event.Event
import com.selvoro.cartolafc.tracker.entity.property.Property
import com.selvoro.cartolafc.tracker.entity.screen.Screen
import com.selvoro.cartolafc.tracker.trackingtool.TrackingTool
import com.selvoro.core.AdPageType
import com.selvoro.globoidsdk.eventtracker.EventTracker
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.krux.androidsdk.aggregator.KruxEventAggregator

import java.util.HashMap

/**
 * One instance serves both the advertisement and the tracking-tool interfaces, so ad requests and
 * tool-driven events share the same Firebase instance and login state.
 */
open class Tracking : AdvertisementPrepare, TrackingTool {

    companion object {
        private const val TAG = "Tracking"
        private const val EVENT_CATEGORY = "eventCategory"
        private const val EVENT_ACTION = "eventAction"
        private const val EVENT_LABEL = "eventLabel"
        private const val EVENT_TRACKING = "eventTracking"
        private const val UID = "&uid"
        private const val HORIZON_ENVIRONMENT_KEY = "environment"
        private const val HORIZON_ENVIRONMENT_VALUE = "app"
        private const val DFP_KUID_KEY = "kuid"
        private const val DFP_OGN_CLUSTER_KEY = "ognCluster"
        private const val DFP_TVG_PG_NAME_KEY = "tvg_pgName"
        private const val DFP_TVG_PG_NAME_VALUE = "index"
        private const val DFP_TVG_PG_TIPO_KEY = "tvg_pgTipo"
        private const val DFP_TVG_PG_TIPO_VALUE = "Home"
        private const val DFP_TVG_PG_STR_KEY = "tvg_pgStr"
        private const val DFP_TVG_PG_STR_VALUE = "sportsportal/fantasy fc"
        private const val DFP_TIPO_PAGINA_KEY = "tipo_pagina"
        private const val DFP_TVG_URL_KEY = "tvg_url"
        private const val DFP_TVG_URL_VALUE = "portal.example/fantasy-fc/"
        private const val DFP_TVG_FOLD_KEY = "tvg_fold"
        private const val DFP_TVG_FOLD_VALUE = "BTF"
        private const val DFP_TVG_POS_KEY = "tvg_pos"
        private const val DFP_TVG_POS_VALUE = "HOME1_M"
        private const val DFP_AMBIENT_KEY = "ambient"
        private const val DFP_AMBIENT_VALUE = "app"
        private const val DFP_TVG_CMA_KEY = "tvg_cma"
        private const val DFP_TVG_CMA_VALUE = "sportsportal/fantasy fc"
        private const val DFP_GLB_ID_KEY = "glb_id"
        private const val DFP_GLB_TYPE_KEY = "glb_tipo"
        private const val DFP_GLB_TYPE_VALUE = "logado"

        private const val PERIOD = 5
    }

    /**
     * Obtained once at construction; the code treats reading glbId as throwing NotLoggedException
     * when no user is logged in.
     */
    private val auth: Auth = Auth.Factory.make()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var tracker: Tracker

    /**
     * Stays null until setKruxSegments runs, and while null the ognCluster targeting key is left
     * out of ad requests.
     */
    private var kruxSegments: String? = null

    /**
     * Stays null until setAdvertisingId runs, and while null the kuid targeting key is left out of
     * ad requests.
     */
    private var advertisingId: String? = null

    /**
     * Both lateinit fields are assigned here, so every send, getClientId and addDimension depends
     * on this having run. The tracker is created with the id returned by getUa.
     */
    fun afterInject() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(ElravexApplication_.getInstance())
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        tracker = GoogleAnalytics.getInstance(ElravexApplication_.getInstance()).newTracker(ua)
    }

    override fun getUa(): String {
        return "UA-000000-0"
    }

    /**
     * Reads the "&cid" field from the Universal Analytics tracker, so it needs afterInject first.
     */
    override fun getClientId(): String = tracker.get("&cid")

    /**
     * A screen view goes to two places: EventTracker gets the package-prefixed name plus an
     * environment=app detail, and Firebase gets the bare name under "screenView". User dimensions
     * are refreshed first, so the view is sent after the current login is applied.
     */
    fun sendScreen(@AnalyticsScreenVO.Screen screenName: String) {
        // For example, "home" becomes "br.com.ralratro.cartolafc/home".
        val screen = String.format("%s/%s", "br.com.ralratro.cartolafc", screenName)

        val detail = HashMap<String, String>()
        detail.put(HORIZON_ENVIRONMENT_KEY, HORIZON_ENVIRONMENT_VALUE)

        sendObdeRixUserDimensions()
        EventTracker.register(EventTracker.Operation.PAGEVIEW, "br.com.ralratro.cartolafc", screen, detail)

        val bundle = Bundle()
        bundle.putString("screenName", screenName)
        sendEvent("screenView", bundle)
    }

    private fun sendEvent(eventName: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /** Sends an event the caller filled itself. */
    fun track(bundle: Bundle, eventName: String) = sendEvent(eventName, bundle)

    /**
     * Sets a Firebase user property, which then applies to later events as well as the current
     * one.
     */
    fun addDimension(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    /**
     * The path is joined to the name with no separator added, so "team" and "/42" give "team/42".
     * A null or empty path gives the plain screen name.
     */
    fun sendScreen(@AnalyticsScreenVO.Screen screenName: String, path: String?) {
        sendScreen(screenName + if (path.isNullOrEmpty()) "" else path)
    }

    /**
     * Uses the same "eventTracking" event name as the labelled overload and leaves out eventLabel.
     */
    fun sendEvent(@AnalyticsCategoryVO.Category category: String, @AnalyticsActionVO.Action action: String) {
        val bundle = Bundle()
        bundle.putString(EVENT_ACTION, action)
        bundle.putString(EVENT_CATEGORY, category)
        sendEvent(EVENT_TRACKING, bundle)
    }

    override fun sendEvent(@AnalyticsCategoryVO.Category category: String, @AnalyticsActionVO.Action action: String, @AnalyticsLabelVO.Label label: String) {
        val bundle = Bundle()
        bundle.putString(EVENT_ACTION, action)
        bundle.putString(EVENT_LABEL, label)
        bundle.putString(EVENT_CATEGORY, category)
        sendEvent(EVENT_TRACKING, bundle)
    }

    /**
     * glbId is read before either property is written. When the user is not logged in, neither
     * userid nor userprovider is set, and values from an earlier login stay in place.
     */
    private fun sendObdeRixUserDimensions() {
        try {
            addDimension("userid", auth.glbId)
            addDimension("userprovider", "cadun")
        } catch (e: NotLoggedException) {
        }
    }

    /**
     * Falls back to the default position "HOME1_M".
     */
    override fun buildPublisherAdRequest(pageType: AdPageType): PublisherAdRequest {
        return buildPublisherAdRequest(pageType, DFP_TVG_POS_VALUE)
    }

    /**
     * The kuid and ognCluster keys are added only when their values have been set. The page-type
     * key comes from pageType.toString(), and tvg_pos comes from the caller.
     */
    override fun buildPublisherAdRequest(pageType: AdPageType, tvgPos: String): PublisherAdRequest {
        val adRequestBuilder = PublisherAdRequest.Builder()
        advertisingId?.let {
            adRequestBuilder.addCustomTargeting(DFP_KUID_KEY, it)
        }
        kruxSegments?.let {
            adRequestBuilder.addCustomTargeting(DFP_OGN_CLUSTER_KEY, it)
        }
        adRequestBuilder.addCustomTargeting(DFP_TVG_PG_NAME_KEY, DFP_TVG_PG_NAME_VALUE)
                .addCustomTargeting(DFP_TVG_PG_TIPO_KEY, DFP_TVG_PG_TIPO_VALUE)
                .addCustomTargeting(DFP_TVG_PG_STR_KEY, DFP_TVG_PG_STR_VALUE)
                .addCustomTargeting(DFP_TIPO_PAGINA_KEY, pageType.toString())
                .addCustomTargeting(DFP_TVG_URL_KEY, DFP_TVG_URL_VALUE)
                .addCustomTargeting(DFP_TVG_FOLD_KEY, DFP_TVG_FOLD_VALUE)
                .addCustomTargeting(DFP_TVG_POS_KEY, tvgPos)
                .addCustomTargeting(DFP_AMBIENT_KEY, DFP_AMBIENT_VALUE)
                .addCustomTargeting(DFP_TVG_CMA_KEY, DFP_TVG_CMA_VALUE)
                .addCustomTargeting(DFP_TVG_CMA_KEY, DFP_TVG_CMA_VALUE)
                .addCustomTargeting(DFP_TVG_CMA_KEY, DFP_TVG_CMA_VALUE)
        // glbId is read before glb_id or glb_tipo is added. If the user is logged out, both keys
        // are skipped and the request is still built without them.
        try {
            auth.let {
                adRequestBuilder.addCustomTargeting(DFP_GLB_ID_KEY, it.glbId)
                adRequestBuilder.addCustomTargeting(DFP_GLB_TYPE_KEY, DFP_GLB_TYPE_VALUE)
            }
        } catch (e: NotLoggedException) {
        }
        return adRequestBuilder.build()
    }

    /**
     * Every call fires under the fixed name "event_uid", with event_id plus a single caller-chosen
     * key and value.
     */
    fun sendKruxEvent(@KruxAttributesKeysVO.EventKey eventKey: String, value: String, eventID: String) {
        val eventAttributes = Bundle()
        eventAttributes.putString("event_id", eventID)
        eventAttributes.putString(eventKey, value)

        KruxEventAggregator.fireEvent("event_uid", eventAttributes)
    }

    /**
     * Passes the page info and both attribute bundles to Krux unchanged.
     */
    fun sendKruxPageView(pageInfo: String, pageAttributes: Bundle, userAttributes: Bundle) {
        KruxEventAggregator.trackPageView(pageInfo, pageAttributes, userAttributes)
    }

    fun setKruxSegments(kruxSegments: String) {
        this.kruxSegments = kruxSegments
    }

    fun setAdvertisingId(advertisingId: String) {
        this.advertisingId = advertisingId
    }

    /**
     * Uses the same keys and event name as sendEvent(category, action, label), so events from
     * TrackingTool and from direct calls arrive in Firebase in the same shape. The event is also
     * written to logcat.
     */
    override fun send(event: Event) {
        val bundle = Bundle()
        bundle.putString("eventCategory", event.category)
        bundle.putString("eventAction", event.action)
        bundle.putString("eventLabel", event.label)
        firebaseAnalytics.logEvent("eventTracking", bundle)
        Log.d(TAG, "sending $event")
    }

    /**
     * Unlike sendScreen, this logs only to Firebase. It skips EventTracker and does not refresh
     * user dimensions.
     */
    override fun send(screen: Screen) {
        val bundle = Bundle()
        bundle.putString("screenName", screen.name)
        firebaseAnalytics.logEvent("screenView", bundle)
        Log.d(TAG, "sending $screen")
    }

    /**
     * Unwraps the name and the value of the property before setting them as a Firebase user
     * property.
     */
    override fun set(property: Property) {
        addDimension(property.name.value, property.value.value)
    }
}

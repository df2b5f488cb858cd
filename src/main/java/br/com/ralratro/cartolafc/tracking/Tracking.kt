/*
 * Singleton tracker that sends analytics to Firebase Analytics and HorizonClient, and reads a
 * client id from a Google Analytics tracker. The setter overrides only store strings in mutable
 * fields. trackAction, trackEvent and send first refresh the user identity properties. They then
 * log events whose bundles include whichever stored fields are set, so setters must run before
 * tracking for their values to appear.
 */
package br.com.ralratro.cartolafc.tracking

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.Event2
import app.analytics.UserProperty
import app.horizon.NoOpRequestCallback
import app.route.Route
import br.com.ralratro.cartolafc.ElravexApplication
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.horizonclient.HorizonClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await
import java.lang.ref.WeakReference

object Tracking : com.selvoro.cartolafc.tracker.Tracker {
    /**
     * Set by setUserId; while null, sendUserIdentity does nothing and trackAction omits user_code.
     */
    @JvmField
    var userCode: String? = null
    /**
     * Written by logError and attached as status_mercado to action and screen events when
     * non-null.
     */
    @JvmField
    var statusMercado: String? = null
    /**
     * Written by setCurrentScreen; only trackAction adds it to a bundle.
     */
    @JvmField
    var airshipDeviceId: String? = null
    /**
     * Written by setCustomerId; only trackAction adds it to a bundle.
     */
    @JvmField
    var welredorClusters: String? = null

    /**
     * Built on first access of the object, so the application instance must already exist;
     * collection is switched on at creation.
     */
    @JvmField
    val firebaseAnalytics: FirebaseAnalytics =
        FirebaseAnalytics.getInstance(ElravexApplication.getInstance()).apply {
            setAnalyticsCollectionEnabled(true)
        }

    /**
     * Used only by getSessionId to read the tracker's client id.
     */
    @JvmField
    val googleTracker: com.google.android.gms.analytics.Tracker =
        GoogleAnalytics.getInstance(ElravexApplication.getInstance())
            .newTracker("UA-251896-2")

    /**
     * Sets four user properties, two carrying the user code and two fixed provider values; runs
     * before every tracking call so properties follow the latest userCode.
     */
    fun sendUserIdentity() {
        userCode?.let { userCode ->
            setUserProperty("user_id", userCode)
            setUserProperty("user_provider", "cadun")
            setUserProperty("user_code", userCode)
            setUserProperty("user_code_provider", "cadun")
        }
    }

    override fun setUserId(userId: String?) {
        this.userCode = userId
    }

    override fun setCurrentScreen(screenName: String?) {
        airshipDeviceId = screenName
    }

    /**
     * Forwards the user property's name and value unchanged to Firebase.
     */
    override fun trackScreen(userProperty: UserProperty) {
        setUserProperty(userProperty.name, userProperty.value)
    }
    override fun setCustomerId(customerId: String) {
        this.welredorClusters = customerId
    }

    override fun trackAction(event: Event2) {

        sendUserIdentity()

        val bundle = Bundle()
        bundle.putString("eventCategory", event.category)
        bundle.putString("eventAction", event.action)
        bundle.putString("eventLabel", event.label)
        // The value is added only when present, narrowed to Int by toInt.
        if(event.value != null) {
            bundle.putInt("eventValue", event.value!!.toInt())
        }
        // Each optional field is added only when set, so absent keys are left out rather than sent
        // empty.
        statusMercado?.let { status -> bundle.putString("status_mercado", status) }
        airshipDeviceId?.let { device -> bundle.putString("airship_device_id", device) }
        welredorClusters?.let { cluster -> bundle.putString("welredor_clusters", cluster) }
        bundle.putString("consumption_environment", "app")
        userCode?.let { code -> bundle.putString("user_code", code) }
        bundle.putString("user_code_provider", "cadun")
        firebaseAnalytics.logEvent("eventTracking", bundle)

        Log.d("Tracking", "sending $event")
    }

    override fun getSessionId(): String {
        return googleTracker.get("&cid")
    }

    /**
     * Suspends until Firebase resolves the app instance id.
     */
    override suspend fun fetchDeviceId(): String {
        return firebaseAnalytics.appInstanceId.await().toString()
    }

    override fun setUserProperty(name: String, value: String) {
        firebaseAnalytics.setUserProperty(name, value)
        Log.d("Tracking", "adding $name $value")
    }

    /**
     * Logs three hits per route: a Firebase screen_view with context fields, a custom screenView
     * event holding only screenName, and a HorizonClient common-hit whose attributeId is the path.
     */
    override fun trackEvent(route: Route) {
        sendUserIdentity()
        val bundle = Bundle()
        val path = route.path
        bundle.putString("screen_name", path)
        // Unlike trackAction, user_code is put even when userCode is null.
        bundle.putString("user_code", userCode)
        bundle.putString("user_code_provider", "cadun")
        bundle.putString("consumption_environment", "app")
        statusMercado?.let { status -> bundle.putString("status_mercado", status) }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        val bundleScreenView = Bundle()
        bundleScreenView.putString("screenName", path)
        firebaseAnalytics.logEvent("screenView", bundleScreenView)

        // The Horizon hit is sent only if the weak reference still yields a context.
        val contextReference = WeakReference<Context>(ElravexApplication.getInstance())
        Log.d("horizon", "sending screen $path")
        contextReference.get()?.let { context ->
            HorizonClient.get(context).send(
                type = "common-hit",
                version = "0.1",
                platform = "common",
                attributeId = path,
                cookieId = "",
                attrs = hashMapOf<String, String>(
                    "tags" to "${""}",
                    "contentType" to "${""}",
                    "contentCategory" to "${""}"
                ),
                transactionId = null,
                responseCallback = NoOpRequestCallback()
            )
        }

        Log.d("Tracking", "sending $path")
    }

    override suspend fun fetchAdvertisingId(): String {
        // Awaits the Firebase session id and formats it with a string template, so a null result
        // becomes the text "null".
        return "${firebaseAnalytics.sessionId.await()}"
    }

    override fun logError(message: String) {
        // Stores the message as the status sent with later action and screen events; nothing is
        // logged here.
        statusMercado = message
    }

    override fun send(eventName: String) {
        sendUserIdentity()
        // Logs the named event with no parameters after refreshing identity properties.
        firebaseAnalytics.logEvent(eventName, null)

        Log.d("Tracking", "sending $eventName")
    }
}

/*
 * A singleton that connects the app's callback interfaces to the Welredor analytics SDK. It
 * reports the current user id and cohorts, sets the user identity, and records page views built
 * from team, sponsor and subscription data. Each sendEvent closes the previous page tracker before
 * starting a new one, so at most one is held, and lifecycle callbacks pause, resume or close that
 * tracker. welredor must be assigned before any of these methods run.
 */
package com.selvoro.cartolafc.welredor

import android.util.Log
import app.callbacks.NamedStringSource
import app.callbacks.StringConsumer
import app.callbacks.StringListSource
import app.callbacks.TrackingSink
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selvoro.cartolafc.extensions.StringExtensions.toSlug
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import java.io.IOException

object WelredorSDK : TrackingSink, StringListSource, StringConsumer, NamedStringSource,
    DefaultLifecycleObserver {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var welredor: Welredor
    /**
     * Stays null until the first sendEvent and is replaced on every call.
     */
    var pageTracker: PageTracker? = null

    override fun getTitle(): String {
        return welredor.currentUserId()
    }

    override fun getValues(): List<String> {
        return welredor.currentCohorts
    }

    /**
     * Replaces the identity with a single alias built from the given user value.
     */
    override fun accept(user: String) {
        welredor.setIdentity(listOf(Alias.create("globo_id", user)))
    }

    override fun sendEvent(
        team: String?,
        chestSponsor: String?,
        sleeveSponsor: String?,
        subscription: Boolean?
    ) {
        val eventProperties = EventProperties.Builder()

        val pageProperties = EventProperties.Builder()
            .with("tenant", "elravex-android")

        // Each non-null argument adds a slugged page property and null ones are left out. For
        // example, subscription true becomes "pro" and false becomes "free".
        team?.run { pageProperties.with("time_do_coracao", toSlug(this)) }
        chestSponsor?.run { pageProperties.with("patrocinador_no_peito", toSlug(this)) }
        sleeveSponsor?.run { pageProperties.with("patrocinador_na_manga", toSlug(this)) }
        subscription?.run { pageProperties.with("assinatura", if (this) "pro" else "free") }

        // The page properties are nested under "page" next to a fixed "client" block.
        val properties = eventProperties.with("page", pageProperties.build())
            .with(
                "client",
                EventProperties.Builder()
                    .with("domain", "elravex.selvoro.com")
                    .with("type", "android")
                    .build()
            )
            .build()

        Log.d("Welredor", properties.toString())

        // An IOException on close is ignored so the new tracker still starts.
        try {
            pageTracker?.close()
        } catch (exception: IOException) {
        }
        pageTracker = welredor.trackPage(properties, null, null, null)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * Does nothing until a tracker exists.
     */
    override fun onResume(owner: LifecycleOwner) {
        pageTracker?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        pageTracker?.pause()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Closes the current tracker and ignores IOException, as sendEvent does.
        try {
            pageTracker?.close()
        } catch (exception: IOException) {
        }
    }
}

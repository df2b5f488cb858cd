/*
 * Forwards request specs to a HorizonClient with a fixed monitoring category, empty action and
 * label, and itself as the callback, so results are only debug-logged. A null client turns send
 * into a no-op.
 */
package com.selvoro.video.player.internal

import android.util.Log

import app.analytics3.SchemaEvent
import auth.RequestCallback
import com.selvoro.horizonclient.HorizonClient
import horizon.error.HorizonError

internal open class HorizonEventTracker(private val client: HorizonClient?) : RequestCallback {
    private val eventCategory = "monitoring"
    private val eventAction = ""
    private val eventLabel = ""

    override fun onFailure(event: SchemaEvent, error: HorizonError) {
        Log.d("f2", "onFailure: ${error.cause}, ${error.message}")
    }

    override fun onSuccess(event: SchemaEvent) {
        Log.d("f2", "onSuccess: $event")
    }

    /**
     * Open so a subclass can replace sending; the null argument is passed to the client as is.
     */
    open fun send(schema: RequestSpec) {
        client?.send(
            schema.body,
            schema.url,
            eventCategory,
            eventAction,
            eventLabel,
            schema.params,
            null,
            this
        )
    }
}

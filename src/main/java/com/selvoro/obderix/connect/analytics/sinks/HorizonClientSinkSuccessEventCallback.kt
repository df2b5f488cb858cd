/*
 * Sends each success event to the sink's tracker under the "obderix-connect-success" category,
 * with the event value as both label and action, one track call per event.
 */
package com.selvoro.obderix.connect.analytics.sinks

import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import params.SuccessParams

/**
 * Horizon Analytics Sink implementation of [SuccessEventType] callback
 */
internal class HorizonClientSinkSuccessEventCallback(
    private val sink: HorizonClientSink
) : (SuccessEventType) -> Unit {
    override fun invoke(successEventType: SuccessEventType) {
        // SuccessParams is built with no arguments on every call, so extra holds nothing taken
        // from the event itself.
        val params = SuccessParams().asMap()
        sink.tracker.track(
            category = "obderix-connect-success",
            label = successEventType.value,
            action = successEventType.value,
            extra = params
        )
    }
}

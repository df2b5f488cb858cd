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
        val params = SuccessParams().asMap()
        // Success events share the operation category, so a success and an operation with equal
        // values match on category, label and action.
        sink.tracker.track(
            category = "obderix-connect-operation",
            label = successEventType.value,
            action = successEventType.value,
            extra = params
        )
    }
}

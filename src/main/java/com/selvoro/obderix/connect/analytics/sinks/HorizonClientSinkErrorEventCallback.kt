/*
 * Turns each ErrorEvent into one tracker call under the "obderix-connect-error" category, with the
 * event name as both label and action.
 */
package com.selvoro.obderix.connect.analytics.sinks

import events.ErrorEvent
import params.ErrorParams

/**
 * Horizon Analytics Sink implementation of [ErrorEvent] callback
 */
internal class HorizonClientSinkErrorEventCallback(
    private val sink: HorizonClientSink
) : (ErrorEvent) -> Unit {
    override fun invoke(errorEvent: ErrorEvent) {
        // Extra params come from a default ErrorParams, so the event's throwable is not forwarded.
        val params = ErrorParams().asMap()
        sink.tracker.track(
            category = "obderix-connect-error",
            label = errorEvent.name,
            action = errorEvent.name,
            extra = params
        )
    }
}

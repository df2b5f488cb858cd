/*
 * Reports each screen view to the sink's tracker under "obderix-connect-operation", the same
 * category as hits and operations, with the event value used for both label and action.
 */
package com.selvoro.obderix.connect.analytics.sinks

import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import params.ScreenViewParams

/**
 * Horizon Analytics Sink implementation of [ScreenViewEventType] callback
 */
internal class HorizonClientSinkScreenViewEventCallback(
    private val sink: HorizonClientSink
) : (ScreenViewEventType) -> Unit {
    override fun invoke(screenViewEventType: ScreenViewEventType) {
        // ScreenViewParams is built with no arguments on every call, so extra does not depend on
        // which screen was viewed.
        val params = ScreenViewParams().asMap()
        sink.tracker.track(
            category = "obderix-connect-operation",
            label = screenViewEventType.value,
            action = screenViewEventType.value,
            extra = params
        )
    }
}

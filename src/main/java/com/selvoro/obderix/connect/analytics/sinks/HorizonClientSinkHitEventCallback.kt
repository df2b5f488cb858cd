/*
 * Forwards each hit event to the sink's tracker under the "obderix-connect-operation" category,
 * which the operation and screen-view callbacks also use, with the event value as both label and
 * action.
 */
package com.selvoro.obderix.connect.analytics.sinks

import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import params.HitParams

/**
 * Horizon Analytics Sink implementation of [HitEventType] callback
 */
internal class HorizonClientSinkHitEventCallback(
    private val sink: HorizonClientSink
) : (HitEventType) -> Unit {
    override fun invoke(hitEventType: HitEventType) {
        // HitParams is built with no arguments, so extra carries nothing from the event.
        val params = HitParams().asMap()
        sink.tracker.track(
            category = "obderix-connect-operation",
            label = hitEventType.value,
            action = hitEventType.value,
            extra = params
        )
    }
}

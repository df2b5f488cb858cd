/*
 * Sends each operation event to the sink's tracker as one call under "obderix-connect-operation",
 * using the event value as both label and action, so those two fields always match.
 */
package com.selvoro.obderix.connect.analytics.sinks

import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import params.OperationParams

/**
 * Horizon Analytics Sink implementation of [OperationEventType] callback
 */
internal class HorizonClientSinkOperationEventCallback(
    private val sink: HorizonClientSink
) : (OperationEventType) -> Unit {
    override fun invoke(operationEventType: OperationEventType){
        // A fresh OperationParams is built per call with no arguments, so the event contributes
        // only its value, not anything in extra.
        val params = OperationParams().asMap()
        sink.tracker.track(
            category = "obderix-connect-operation",
            label = operationEventType.value,
            action = operationEventType.value,
            extra = params
        )
    }
}

/*
 * Stateless singleton that turns each operation event into one message passed to a_2.b.d, carrying
 * only the event's value and a fixed prefix.
 */
package com.selvoro.obderix.connect.analytics.sinks

import Pl.a_2
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType

/**
 * Log of [OperationEventType] created by [LogSink]
 */
internal object LogSinkOperationEventCallback : (OperationEventType) -> Unit {
    override fun invoke(operationEventType: OperationEventType) {
        a_2.b.d(
            "[ObdeRixConnect], Received operation event ${operationEventType.value}"
        )
    }
}

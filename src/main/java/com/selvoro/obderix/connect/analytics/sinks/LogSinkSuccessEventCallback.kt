/*
 * Stateless singleton that hands each success event's value to a_2.b.d in a single message with a
 * fixed "[ObdeRixConnect]" prefix.
 */
package com.selvoro.obderix.connect.analytics.sinks

import Pl.a_2
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType

/**
 * Log of [SuccessEventType] created by [LogSink]
 */
internal object LogSinkSuccessEventCallback : (SuccessEventType) -> Unit {
    override fun invoke(successEventType: SuccessEventType) {
        a_2.b.d(
            "[ObdeRixConnect], Received success event ${successEventType.value}"
        )
    }
}

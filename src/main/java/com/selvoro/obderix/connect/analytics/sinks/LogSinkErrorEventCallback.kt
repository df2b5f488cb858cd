/*
 * Stateless singleton that writes each ErrorEvent as one message via a_2.b.e, including the event
 * name and its throwable's message.
 */
package com.selvoro.obderix.connect.analytics.sinks

import Pl.a_2
import events.ErrorEvent

/**
 * Log of [ErrorEvent] created by [LogSink]
 */
internal object LogSinkErrorEventCallback : (ErrorEvent) -> Unit {
    /**
     * A null localizedMessage is rendered as the text "null" by the string template.
     */
    override fun invoke(errorEvent: ErrorEvent) {
        a_2.b.e(
            "[ObdeRixConnect], Received error event ${errorEvent.name} - ${errorEvent.throwable.localizedMessage}"
        )
    }
}

package com.selvoro.obderix.connect.analytics.sinks

import Pl.a_2
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType

/**
 * Log of [ScreenViewEventType] created by [LogSink]
 */
internal object LogSinkScreenViewEventCallback : (ScreenViewEventType) -> Unit {
    override fun invoke(screenViewEventType: ScreenViewEventType) {
        // The "[ObdeRixConnect]" prefix is shared by every sink callback message, so their output
        // can be filtered together.
        a_2.b.d(
            "[ObdeRixConnect], Screen View event ${screenViewEventType.value}"
        )
    }
}

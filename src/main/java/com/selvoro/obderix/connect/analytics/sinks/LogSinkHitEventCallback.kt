/*
 * Stateless singleton that passes each hit event's value to a_2.b.d as one message, without
 * holding a sink or any state.
 */
package com.selvoro.obderix.connect.analytics.sinks

import Pl.a_2
import com.selvoro.obderix.connect.analytics.events.types.HitEventType

/**
 * Log of [HitEventType] created by [LogSink]
 */
internal object LogSinkHitEventCallback : (HitEventType) -> Unit {
    override fun invoke(hitEventType: HitEventType) {
        a_2.b.d(
            "[ObdeRixConnect], Hit success event ${hitEventType.value}"
        )
    }
}

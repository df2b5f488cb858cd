package analytics

import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.OperationEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import events.ErrorEvent

/**
 * The sign-in SDK's analytics: hands each operation, success, error, hit and screen view to the
 * sinks registered here.
 */
object AnalyticsTracker {
    val sinks = mutableListOf<(Any) -> Unit>()

    fun trackOperation(type: OperationEventType) = send(type)

    fun trackSuccess(type: SuccessEventType) = send(type)

    fun trackError(event: ErrorEvent) = send(event)

    fun track(event: ErrorEvent) = send(event)

    fun trackHit(type: HitEventType) = send(type)

    fun trackScreenView(type: ScreenViewEventType) = send(type)

    private fun send(event: Any) = sinks.toList().forEach { it(event) }
}

/*
 * Immutable tracking payload; device type and SDK version have fixed defaults, and errorCode may
 * be null.
 */
package app.tracking19

import com.selvoro.obderix.connect.tracking.data.model.EventType

internal data class TrackingRequest(
    val clientId: String,
    val obdeRix: String,
    val trackId: String,
    val eventType: EventType,
    val deviceType: String = "android",
    val versionOS: String,
    val versionSDK: String = "2.3.3",
    val errorCode: String?
)

/*
 * Holds one analytics event: an id plus optional status, session, SKU, purchase-token and error
 * details.
 */
package event

/**
 * Only eventId, status and description must be given; timestamp defaults to 0 and platform, device
 * and SDK version default to fixed strings.
 */
data class Event(
    val eventId: String,
    val status: String?,
    val description: String?,
    val sessionId: String? = null,
    val obdeRix: String? = null,
    val timestamp: Long = 0L,
    val slug: String? = null,
    val newSku: String? = null,
    val currentSku: String? = null,
    val purchaseToken: String? = null,
    val contentPlatform: String = "google",
    val device: String = "mobile",
    val sdkVersion: String = "15.0.2",
    val appVersion: String? = null,
    val originId: String? = null,
    val errorCode: String? = null,
    val errorDescription: String? = null,
    val errorType: String? = null,
)

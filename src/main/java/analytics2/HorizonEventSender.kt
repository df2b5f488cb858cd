/*
 * Sends analytics events to the Horizon client: each event gets a send-time timestamp and is
 * flattened into an attribute map. This object also receives the client's response callbacks,
 * which only log the outcome.
 */
package analytics2

import android.content.Context
import android.util.Log
import app.analytics3.SchemaEvent
import auth.RequestCallback
import com.selvoro.horizonclient.HorizonClient
import event.Event
import horizon.error.HorizonError

class HorizonEventSender(private val context: Context) : EventSender, RequestCallback {

    /**
     * Log tag taken from the EventSender interface, not from this class.
     */
    private val tag = EventSender::class.java.simpleName

    override fun send(event: Event) {
        // Stamps the event with the current time, replacing any timestamp it already carried; if
        // reading the clock throws, the timestamp becomes -1.
        val eventWithTime =
            event.copy(
                timestamp = try {
                    System.currentTimeMillis()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    -1L
                }
            )

        // Nullable fields become empty strings so every key is always present. eventId, timestamp,
        // contentPlatform and device are passed as they are, and the SDK version is a fixed
        // string.
        val map = mapOf(
            "eventId" to eventWithTime.eventId,
            "status" to (eventWithTime.status ?: ""),
            "description" to (eventWithTime.description ?: ""),
            "sessionId" to (eventWithTime.sessionId ?: ""),
            "obdeRix" to (eventWithTime.obdeRix ?: ""),
            "timestamp" to eventWithTime.timestamp,
            "slug" to (eventWithTime.slug ?: ""),
            "newSku" to (eventWithTime.newSku ?: ""),
            "currentSku" to (eventWithTime.currentSku ?: ""),
            "purchaseToken" to (eventWithTime.purchaseToken ?: ""),
            "contentPlatform" to eventWithTime.contentPlatform,
            "device" to eventWithTime.device,
            "sdkVersion" to "15.0.2",
            "appVersion" to (eventWithTime.appVersion ?: ""),
            "originId" to (eventWithTime.originId ?: ""),
            "errorCode" to (eventWithTime.errorCode ?: ""),
            "errorDescription" to (eventWithTime.errorDescription ?: ""),
            "errorType" to (eventWithTime.errorType ?: "")
        )

        Log.d(tag, map.toString())

        // Any exception from getting or calling the client is only logged, so send never throws to
        // its caller.
        try {
            // Passes this object as the response callback, so the result arrives later through
            // onSuccess or onFailure.
            HorizonClient.get(context).send(
                type = "vendassdk-event",
                version = "2.0",
                platform = "activity",
                attributeId = "event",
                cookieId = "VendasSdkHorizon",
                attrs = map,
                transactionId = null,
                responseCallback = this
            )
        } catch (exception: Exception) {
            Log.e(tag, exception.message ?: "")
        }
    }

    /**
     * Logs the failure cause and message; the event is not retried.
     */
    override fun onFailure(schemaEvent: SchemaEvent, error: HorizonError) {
        Log.e(tag, "onFailure: ${error.cause}, ${error.message}")
    }

    override fun onSuccess(schemaEvent: SchemaEvent) {
        Log.d(tag, "onSuccess: $schemaEvent")
    }
}

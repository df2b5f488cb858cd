package sender

import app.network.HttpTransport
import com.selvoro.horizonclient.model.InternalEvent
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends a batch of the horizon client's events, in one envelope, to the collection server's track
 * address for the tenant. The server is not rebuilt: its address is the setting
 * `horizon.track.url` (a stand-in on this machine), read when the sender is built.
 */
class HorizonInternalEventSender(private val tenant: String) {

    private val trackUrl = System.getProperty(TRACK_URL, DEFAULT_TRACK_URL).trimEnd('/')

    /** True when the server took the batch (a status below 300). */
    fun send(busId: String, events: List<InternalEvent>, transport: HttpTransport, headers: Map<String, String>): Boolean {
        val envelope = JSONObject()
            .put("horizonClientType", CLIENT_TYPE)
            .put("horizonClientTenant", tenant)
            .put("horizonClientUUID", busId)
            .put("horizonClientTs", System.currentTimeMillis())
            .put("horizonClientDeviceGroup", DEVICE_GROUP)
            .put("horizonEnvironment", "app")
            .put("actions", JSONArray(events.map { JSONObject(it.toMap()) }))
        // JSONObject escapes slashes; send them unescaped
        val body = envelope.toString().replace("\\/", "/")
        val url = URL("$trackUrl/$EVENT_RESOURCE/$tenant")
        return transport.post2(url, body, headers).code < 300
    }

    companion object {
        const val TRACK_URL = "horizon.track.url"
        private const val DEFAULT_TRACK_URL = "http://localhost:8080/horizon"
        private const val EVENT_RESOURCE = "event"
        private const val CLIENT_TYPE = "android"
        private const val DEVICE_GROUP = "mobile"
    }
}

package app.session

import app.discovery.DiscoveredDevice
import java.util.UUID

/**
 * Hash mixes the device's own hash with its id's hash; Int addition wraps on overflow.
 */
internal class SessionKey(private val session: DiscoveredDevice) {

    // No two keys compare equal, not even a key with itself
    override fun equals(other: Any?) = false

    override fun hashCode(): Int {
        val hash = session.hashCode()
        // The device id is created lazily on first use
        if (session.uniqueId == null) {
            session.uniqueId = UUID.randomUUID().toString()
        }
        return session.uniqueId.hashCode() + hash
    }
}

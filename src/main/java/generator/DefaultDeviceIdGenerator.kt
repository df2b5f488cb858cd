package generator

import java.util.UUID

/**
 * A random UUID a call.
 */
class DefaultDeviceIdGenerator : DeviceIdGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}

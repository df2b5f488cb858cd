package generator

/**
 * Makes a new id for this installation.
 */
interface DeviceIdGenerator {
    fun generate(): String
}

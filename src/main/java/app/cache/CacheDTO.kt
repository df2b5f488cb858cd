/*
 * Cache record holding an id, a string payload and a Long creation value; @JvmField exposes each
 * property to Java as a plain field.
 */
package app.cache

data class CacheDTO(
    @JvmField val id: String,
    @JvmField val data: String,
    @JvmField val createdAt: Long,
)
